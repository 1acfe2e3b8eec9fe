/*
 * Robolectric tests for the WarmingAndHelp activity, covering the help notice dialog, the Enter
 * and Exit buttons, and the back key. Before each test a security manager is installed that
 * records any System.exit status in exitStatus and throws instead of ending the JVM. After each
 * test it is removed again. The exit tests therefore catch the SecurityException and then assert
 * on the recorded status.
 */
package com.vellenix.apps.dontlooktimid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import java.security.Permission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WarmingAndHelpTest
{
    private final WarmingAndHelp activity = Robolectric.setupActivity(WarmingAndHelp.class);

    /**
     * -1 means no exit was attempted, since a real exit status here is expected to be 0.
     */
    private int exitStatus = -1;

    // Traps System.exit: the status is kept and the call throws instead of ending the tests.
    @Before
    public void trapExit()
    {
        System.setSecurityManager(new SecurityManager()
        {
            // Left empty so every other permission check passes and only exits are intercepted.
            public void checkPermission(Permission perm)
            {
            }

            public void checkExit(int status)
            {
                exitStatus = status;
                // Throwing aborts the exit, so the test runner keeps running and the caller
                // continues in its catch block.
                throw new SecurityException();
            }
        });
    }

    @After
    public void releaseExit()
    {
        // Restores normal exit handling so later tests and the runner itself can shut down.
        System.setSecurityManager(null);
    }

    @Test
    public void noticeShowsHelpAndClosesOnlyByOk()
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.str_help_content), shadowOf(dialog).getMessage().toString());
        // After a back press the dialog must still be showing, so only the OK button may close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the dismissal has completed before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void enterStartsMainScreenAndStays()
    {
        activity.findViewById(R.id.Button_Enter).performClick();
        assertEquals(DontLookTimid.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Enter must open the main screen while leaving this activity unfinished.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitButtonEndsProcess()
    {
        try
        {
            activity.findViewById(R.id.Button_Exit).performClick();
        } catch (SecurityException e)
        {
        }
        assertEquals(0, exitStatus);
    }

    @Test
    public void backKeyEndsProcessOtherKeysPass()
    {
        // A key other than back must return false and leave exitStatus at -1, meaning no exit.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertEquals(-1, exitStatus);
        try
        {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        } catch (SecurityException e)
        {
        }
        assertEquals(0, exitStatus);
    }
}
