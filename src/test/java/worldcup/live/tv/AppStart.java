package worldcup.live.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysavik.live.tv.tool.stack.filter.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import util.AppConstants;

/**
 * The start run (not a test; StartApp runs it): serves the config and the sample ads from the
 * stand-in server, starts the launcher and follows the app from screen to screen, printing what
 * each shows, and saves a PNG of the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(read(System.getProperty("app.config", "stubs/server/sample-config.json")),
                read("stubs/server/sample-ads.json"));
        String base = server.start();
        Context app = RuntimeEnvironment.getApplication();
        AppConstants.saveString(app, "config_url", base + "config");
        AppConstants.saveString(app, "ads_base_url", base);
        if (Boolean.getBoolean("app.nofill")) {
            MobileAds.fill = false;
            IronSource.fill = false;
        }
        if (Boolean.getBoolean("app.offline")) {
            // No network: nothing answers and the app sees no active connection.
            server.stop();
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // The Application was already created by Robolectric, as on a device.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = null;
        for (long wait = 10000; ; wait = 2000) {
            dialog = pump(activity, wait);
            print(activity, dialog);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (dialog != null || next == null) {
                break;
            }
            if (next.getComponent() == null) {
                System.out.println("opens " + next.getData());
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        File png = new File(System.getProperty("java.io.tmpdir"), "live-tv-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screenshot(activity, dialog).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    // Runs the main looper, its clock moving with real time, until the activity starts another or
    // the time is up; a dialog shown ends the wait a second later (its images load meanwhile)
    private static Dialog pump(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Dialog shown = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (shown == null && dialog != null && dialog.isShowing()) {
                shown = dialog;
                end = Math.min(end, System.currentTimeMillis() + 1000);
            } else if (shown == null && shadowOf(activity).peekNextStartedActivity() != null) {
                break;
            }
            Thread.sleep(20);
        }
        return shown;
    }

    private static void print(Activity activity, Dialog dialog) {
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), "  ");
        if (dialog != null) {
            System.out.println("  dialog:");
            texts(dialog.getWindow().getDecorView(), "    ");
        }
    }

    // Prints the text of every shown TextView (buttons and tab titles included)
    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    // The activity's window, with a shown dialog drawn over its middle
    private static Bitmap screenshot(Activity activity, Dialog dialog) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        return bitmap;
    }
}
