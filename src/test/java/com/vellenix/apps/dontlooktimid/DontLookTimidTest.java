/*
 * Robolectric tests for the colour screen. One taps through every colour and checks the wrap back
 * to the first. The other sends battery-change broadcasts and compares the label text.
 */
package com.vellenix.apps.dontlooktimid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DontLookTimidTest
{
    /**
     * JUnit builds a new test instance per method, so each test gets a freshly created activity
     * that starts on green.
     */
    private final DontLookTimid activity = Robolectric.setupActivity(DontLookTimid.class);

    @Test
    public void tapsWalkAllColoursAndWrap()
    {
        View screen = activity.findViewById(R.id.myLinearLayout1);
        // Seven colours followed by green again, so the last check proves the wrap after black.
        int[] order = { R.drawable.green, R.drawable.pink, R.drawable.blue, R.drawable.yellow,
                R.drawable.orange, R.drawable.white, R.drawable.black, R.drawable.green };
        for (int colour : order)
        {
            // Asserting before each click checks the starting colour first and the result of the
            // seventh tap last.
            assertEquals(colour, shadowOf(screen.getBackground()).getCreatedFromResId());
            screen.performClick();
        }
    }

    @Test
    public void batteryBroadcastsUpdateLevel()
    {
        TextView level = activity.findViewById(R.id.TextViews_Battery_level);
        String label = activity.getString(R.string.str_Battery_level);
        send(42, 100);
        assertEquals(label + "42%", level.getText().toString());
        send(3, 4);
        // 3 of 4 reads 75% only because the activity multiplies by 100 before dividing.
        assertEquals(label + "75%", level.getText().toString());
    }

    private void send(int level, int scale)
    {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
        // Running the main looper's queue delivers the broadcast before the caller asserts on the
        // label.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
