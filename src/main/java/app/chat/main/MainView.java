package app.chat.main;

import app.base.BasePresenter;

/**
 * View the main presenter drives; MainDelegate forwards each call to its model.
 */
public interface MainView extends BasePresenter {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showToast(String message);

    void showSyncError(String message);

    void onMessagesSynced();

    void onAuthInvalid();

    void showContent();
}
