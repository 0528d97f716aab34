package app.push;

import android.os.Bundle;

/**
 * Handles the push broadcasts the receiver hands on.
 */
public interface PushCallback {
    void processPushNotify(Bundle bundle);

    void processPushMessage(Bundle bundle);

    void openPushNotify(Bundle bundle);
}
