package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnenia.chat.ui.activity.main.MainActivity;

/**
 * Receives push callbacks. Only opening a notification does anything; the other events are just
 * logged.
 */
public class PushPresenter implements PushCallback {

    public Context context;

    /**
     * Must be called before openPushNotify, which starts MainActivity with this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Logs an incoming push notification.
     * @param bundle the push notify bundle
     */
    @Override
    public void processPushNotify(Bundle bundle) {
        LogUtil.logError("JpushPresenter", "=====doProcessPusNotify=======");
    }


    /**
     * Logs an incoming push message; the bundle is not read.
     */
    @Override
    public void processPushMessage(Bundle bundle) {
        LogUtil.logError("JpushPresenter", "=====doProcessPushMessage=======");
    }

    /**
     * Opens the main screen when a push notification is opened.
     * @param bundle the push notify bundle
     */
    @Override
    public void openPushNotify(Bundle bundle) {
        LogUtil.logError("JpushPresenter", "=====doOpenPusNotify=======");
        // A receiver's context is no activity: the main screen starts in a new task.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
