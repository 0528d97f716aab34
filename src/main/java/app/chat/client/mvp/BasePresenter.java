package app.chat.client.mvp;

/**
 * Delegate-side contract (what a screen holds as its presenter). The presenter calls hideLoading
 * when a load ends with nothing more to show; the screen calls notifyEmpty for the same outcome.
 */
public interface BasePresenter extends lib.core.app.mvp.BasePresenter {
    void hideLoading();

    void notifyEmpty();
}
