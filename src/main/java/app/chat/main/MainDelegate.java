package app.chat.main;

import app.base.BaseDelegate;

public class MainDelegate extends BaseDelegate<MainViewContract, MainPresenter> implements MainView {
    public MainDelegate(MainViewContract model) {
        super(model);
    }

    @Override
    public void showLoading() {
        // Showing loading starts a message sync; the presenter answers through onMessagesSynced or
        // showSyncError.
        presenter.syncMessages();
    }

    @Override
    public void hideLoading() {
        // Hiding loading resumes the session; results return through showContent, onAuthInvalid or
        // showError.
        presenter.resumeSession();
    }

    @Override
    public void showError(String msg) {
        model.showError(msg);
    }

    @Override
    public void showToast(String message) {
        model.showToast(message);
    }

    @Override
    public void showSyncError(String errMsg) {
        model.showSyncError(errMsg);
    }

    @Override
    public void onMessagesSynced() {
        model.onMessagesSynced();
    }

    @Override
    public void onAuthInvalid() {
        model.onAuthInvalid();
    }

    @Override
    public void showContent() {
        model.showContent();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenterImpl(this);
    }




}
