// Stand-in for Genius-Android kit-handler's Run (not served): onUiAsync(action) runs the action on the
// UI thread without waiting for it, by posting it to a Handler on the main looper (also when called
// from the UI thread).
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public final class Run {
    private static Handler uiHandler;

    private Run() {
    }

    public static void onUiAsync(final Action action) {
        uiHandler().post(action::call);
    }

    private static synchronized Handler uiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
