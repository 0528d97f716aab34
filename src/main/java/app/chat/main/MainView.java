/*
 * Main-screen view contract: two request entry points plus the result callbacks that
 * MainPresenterImpl invokes.
 */
package app.chat.main;

import app.base.BasePresenter;

public interface MainView extends BasePresenter {
    void syncMessages();

    void resumeSession();

    void showError(String message);

    void onMessageSent(String cid);

    void showSyncError(String message);

    void onMessagesSynced();

    void onAuthInvalid();

    void onSessionResumed();
}
