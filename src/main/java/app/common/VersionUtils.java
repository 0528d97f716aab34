package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version as the package manager knows it.
 */
public class VersionUtils {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
