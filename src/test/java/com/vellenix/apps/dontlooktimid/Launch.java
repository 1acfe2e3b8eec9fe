/*
 * Starts whichever activity the package declares as its launcher, prints the message of the latest
 * alert dialog, and then prints the text of every TextView on screen.
 */
package com.vellenix.apps.dontlooktimid;

// The start: Robolectric stands in for the phone; this opens the launcher screen and prints it.

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Launch
{
    @Test
    public void start() throws Exception
    {
        // The class is looked up from the package's launch intent rather than named here, so it
        // follows the manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vellenix.apps.dontlooktimid");
        // setup() drives the activity through its creation lifecycle so its views and dialogs
        // exist before they are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Notice: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        print(activity.findViewById(android.R.id.content));
    }

    /**
     * Walks the tree depth-first and prints each TextView's text in child order; buttons print
     * too, since they extend TextView.
     */
    private static void print(View view)
    {
        if (view instanceof TextView)
        {
            System.out.println(((TextView) view).getText());
        }
        // The instanceof test in the condition stops the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
        {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
