// Stand-in for AndroidX core's AppOpsManagerCompat: app-op checks.
package androidx.core.app;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op checks.
 */
public final class AppOpsManagerCompat {
    private AppOpsManagerCompat() {
    }

    /** The mode of the op noted for the package on behalf of this app. */
    public static int noteProxyOpNoThrow(Context context, String op, String proxiedPackageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, proxiedPackageName);
    }

    /**
     * App-op calls of API 29.
     */
    public static final class Api29Impl {
        private Api29Impl() {
        }

        public static AppOpsManager getSystemService(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        /** The mode of the op for the uid and package. */
        public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            return appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        /** The package name used for app ops. */
        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
