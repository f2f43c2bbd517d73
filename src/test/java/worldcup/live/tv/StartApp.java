package worldcup.live.tv;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric as a device would (see AppStart). Arguments: an optional config
 * file (default stubs/server/sample-config.json), "--offline" and "--no-fill" (no ad network fills).
 * Run: mvn -q test-compile exec:java -Dexec.args="[CONFIG_FILE] [--offline] [--no-fill]"
 */
public class StartApp {
    public static void main(String[] args) {
        for (String arg : args) {
            if (arg.equals("--offline")) {
                System.setProperty("app.offline", "true");
            } else if (arg.equals("--no-fill")) {
                System.setProperty("app.nofill", "true");
            } else {
                System.setProperty("app.config", arg);
            }
        }
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED: " + failure.getTrace());
        }
        // Robolectric's main thread is not a daemon: without exit the run would not end.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
