/*
 * Shows a full-screen background colour that steps through a fixed list on each tap, plus a label
 * with the battery percentage. onCreate sets the first colour and attaches the tap listener, which
 * advances colorIndex. It also registers a receiver for battery-change broadcasts that rewrites
 * the label. onDestroy unregisters that same receiver, so the two calls stay paired over the
 * activity's life.
 */
package com.vellenix.apps.dontlooktimid;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DontLookTimid extends Activity
{
    // 屏幕颜色，依次轮换
    private int[] colors = { R.drawable.green, R.drawable.pink, R.drawable.blue,
            R.drawable.yellow, R.drawable.orange, R.drawable.white, R.drawable.black };
    /**
     * Starts at 0, so the screen opens green, and the modulo step keeps it within 0 to
     * colors.length - 1.
     */
    private int colorIndex = 0;
    private LinearLayout myLinearLayout1;
    private TextView textViews_Battery_level;
    private BroadcastReceiver batteryReceiver;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        myLinearLayout1 = findViewById(R.id.myLinearLayout1);
        myLinearLayout1.setBackgroundResource(colors[colorIndex]);
        // 点击屏幕换下一种颜色
        myLinearLayout1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Wraps after the last entry: at black, index 6, (6 + 1) % 7 gives 0, which is
                // green again.
                colorIndex = (colorIndex + 1) % colors.length;
                myLinearLayout1.setBackgroundResource(colors[colorIndex]);
            }
        });
        // 显示电池电量
        textViews_Battery_level = findViewById(R.id.TextViews_Battery_level);
        batteryReceiver = new BroadcastReceiver()
        {
            public void onReceive(Context context, Intent intent)
            {
                // If an extra is absent, level falls back to 0 and scale to 100, so the label
                // reads 0%.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Multiplying before the integer division keeps precision: level 3 with scale 4
                // gives 300 / 4 = 75, whereas 3 / 4 * 100 would give 0.
                textViews_Battery_level.setText(getString(R.string.str_Battery_level)
                        + level * 100 / scale + "%");
            }
        };
        // Battery-change broadcasts are sticky, so registering delivers the last known value at
        // once and the label fills without waiting.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy()
    {
        // Removes the receiver registered in onCreate so it does not outlive the activity.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
