// Stand-in for Genius-Android kit-handler's Run (not served): run(action) runs the action on the UI
// thread without waiting for it, by posting it to a Handler on the main looper.
package util.handler;

import android.os.Handler;
import android.os.Looper;

import util.handler.action.Action;

public final class ActionRunner {
    private static Handler uiHandler;

    private ActionRunner() {
    }

    public static void run(final Action action) {
        uiHandler().post(action::call);
    }

    private static synchronized Handler uiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
