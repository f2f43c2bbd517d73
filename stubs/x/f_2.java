// Stand-in for AndroidX core's AppOpsManagerCompat under its short name: app-op checks.
package x;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op checks.
 */
public final class f_2 {
    private f_2() {
    }

    /** The mode of the op noted for the package on behalf of this app. */
    public static int a(Context context, String op, String pkg) {
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pkg);
    }

    /**
     * App-op calls of API 29.
     */
    public static final class a_2 {
        private a_2() {
        }

        public static AppOpsManager c(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        /** The mode of the op for the uid and package. */
        public static int a(AppOpsManager appOpsManager, String op, int uid, String pkg) {
            return appOpsManager.checkOpNoThrow(op, uid, pkg);
        }

        /** The package name used for app ops. */
        public static String b(Context context) {
            return context.getOpPackageName();
        }
    }
}
