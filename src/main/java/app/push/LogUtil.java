/*
 * Thin static wrappers that write error and warning messages to Android's log.
 */
package app.push;

import android.util.Log;

public class LogUtil {
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
