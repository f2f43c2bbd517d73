/*
 * Drives the update dialog that SplashActivity shows when the config's version_code is newer. Each
 * test launches through SplashLaunch, finds the latest AlertDialog, clicks a button and then reads
 * the started intents. update_info 1 offers Install and Cancel and then goes on to Home.
 * update_info 2 offers Install and Quit and only finishes the splash, with no Home.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cysavik.live.tv.controller.active.HomeActivity;
import com.cysavik.live.tv.tool.stack.filter.SplashActivity;
import com.cysavik.live.tv.tool.stack.filter.SplashLaunch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateHelperTest {
    /**
     * The store intent's data string is expected to equal this exactly, with the package as id.
     */
    private static final String STORE = "market://details?id=worldcup.live.tv";

    @After
    public void tearDown() {
        SplashLaunch.stop();
    }

    /** update_info 1: Install opens the store page and goes on; Cancel goes on. */
    @Test
    public void optionalUpdateGoesOn() throws Exception {
        // A version_code of 2 is enough to bring up the dialog, since the unchanged sample's 1
        // shows none.
        String config = SplashLaunch.sample((app, common) -> app.put("version_code", 2));
        SplashActivity splash = SplashLaunch.launch(config);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version is available", shadowOf(dialog).getTitle().toString());
        String texts = SplashLaunch.texts(dialog.getWindow().getDecorView());
        // texts is passed as the failure message, so a failed check prints everything the dialog
        // shows.
        assertTrue(texts, texts.contains("World Cup Live TV\nFaster start and new channels."));
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The icon arrives asynchronously, so the looper is pumped until some ImageView holds a
        // drawable, for at most 10 s.
        SplashLaunch.pump(() -> iconShown(dialog.getWindow().getDecorView()));
        assertTrue(iconShown(dialog.getWindow().getDecorView()));

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Started activities come back latest first.
        assertEquals(STORE, shadowOf(splash).getNextStartedActivity().getDataString());
        // Home was started before the store page, so it comes out second.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // launch stops the previous server and serves the same config again, which brings up a
        // fresh dialog.
        splash = SplashLaunch.launch(config);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // After Cancel, Home is the only intent started. No store page is opened.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** update_info 2: Install opens the store page and closes; Quit closes. */
    @Test
    public void forcedUpdateCloses() throws Exception {
        // status 2 makes the update forced. The broadcast then reports update_app 2, and the
        // negative button reads Quit.
        String config = SplashLaunch.sample((app, common) -> app.put("version_code", 2).put("status", 2));
        SplashActivity splash = SplashLaunch.launch(config);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(2, SplashLaunch.processResponse().getIntExtra("update_app", 0));

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(splash).getNextStartedActivity().getDataString());
        // In the forced case nothing follows the store page. The splash only finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());

        splash = SplashLaunch.launch(config);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /**
     * A click only posts the dialog's handlers to the main looper, so idle() runs them before the
     * caller reads intents.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Whether an image (the icon from the config) was loaded into the view
    private static boolean iconShown(View view) {
        // The first ImageView reached returns at once. One without a drawable does not stop the
        // search in its siblings.
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        // The instanceof test in the loop condition makes plain views skip the loop and return
        // false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (iconShown(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
