/*
 * Bridges the main screen's presenter and its model. syncMessages and resumeSession hand requests
 * to the presenter field inherited from BaseDelegate. Each result callback the presenter invokes
 * on this MainView is passed unchanged to the same-named method of the MainViewContract model.
 */
package app.chat.main;

import app.base.BaseDelegate;

public class MainDelegate extends BaseDelegate<MainViewContract, MainPresenter> implements MainView {
    public MainDelegate(MainViewContract model) {
        super(model);
    }

    @Override
    public void syncMessages() {
        // The presenter answers through onMessagesSynced or showSyncError.
        presenter.syncMessages();
    }

    @Override
    public void resumeSession() {
        // Results return through onSessionResumed, onAuthInvalid or showError.
        presenter.resumeSession();
    }

    @Override
    public void showError(String msg) {
        model.showError(msg);
    }

    @Override
    public void onMessageSent(String cid) {
        model.onMessageSent(cid);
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
    public void onSessionResumed() {
        model.onSessionResumed();
    }

    /**
     * The presenter is built with this delegate as its view, and that is how its results reach the
     * model.
     */
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenterImpl(this);
    }




}
