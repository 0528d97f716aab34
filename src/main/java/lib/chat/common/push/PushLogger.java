package lib.chat.common.push;

import android.util.Log;

/**
 * Debug log of the push receivers.
 */
public class PushLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
