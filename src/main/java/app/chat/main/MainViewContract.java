/*
 * Model-side receiver of main-screen results, mirroring MainView's callbacks without its request
 * methods.
 */
package app.chat.main;

import app.base.Model;

public interface MainViewContract extends Model {
    void showError(String message);

    void onMessageSent(String cid);

    void showSyncError(String message);

    void onMessagesSynced();

    void onAuthInvalid();

    void onSessionResumed();
}
