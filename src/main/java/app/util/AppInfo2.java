/*
 * Static lookups of the running app's label and version name through the package manager, a fixed
 * system name, and a check on whether some other package is installed.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.AppContext;

/**
 * The app's own name and version and the system it runs on, as the version check and the request
 * headers send them; and whether another app is installed.
 */
public abstract class AppInfo2 {

    public static String getAppName(Context context) {
        // Loads the label declared on the application, resolving it if it is a string resource.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getSystemName() {
        return "android";
    }

    /**
     * Null when the package manager does not know the app.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Uses the app-wide context, not a caller's; on newer Android a package hidden by
            // package visibility rules also ends in the false branch.
            AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
