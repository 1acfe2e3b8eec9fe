/*
 * Shows a start screen that first raises a help dialog, then lets the user open the DontLookTimid
 * screen or end the app. Both the Exit button and the back key stop the whole process rather than
 * just closing this screen.
 */
package com.vellenix.apps.dontlooktimid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class WarmingAndHelp extends Activity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warmingandhelp);
        // 首先弹出温馨提示
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, back presses and outside touches leave it open. It
        // closes only through OK, whose empty listener relies on the dialog's default dismissal.
        builder
                .setMessage(R.string.str_help_content)
                .setCancelable(false)
                .setPositiveButton(R.string.str_ok,
                        new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int id)
                            {
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // 进入功能选单执行
        Button button_Enter = findViewById(R.id.Button_Enter);
        button_Enter.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // This activity is not finished, so it stays beneath the new screen.
                startActivity(new Intent(WarmingAndHelp.this, DontLookTimid.class));
            }
        });
        // 退出功能
        Button button_Exit = findViewById(R.id.Button_Exit);
        button_Exit.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Ends the whole process at once, including any other activities.
                System.exit(0);
            }
        });

    }

    // 退出键操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.exit(0);

        } else
        {
            // Other keys return false so the system handles them as usual.
            result = false;
        }
        return result;
    }
}
