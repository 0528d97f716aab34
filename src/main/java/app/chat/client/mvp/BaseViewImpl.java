package app.chat.client.mvp;

/**
 * Holds the screen (ui) and creates its presenter at construction. hideLoading and notifyEmpty
 * are handed to the screen's onViewCallback.
 */
public abstract class BaseViewImpl<U extends BaseMvpView, P extends BaseMvpPresenter> implements BasePresenter {

    public U ui;

    public P presenter;

    public BaseViewImpl(U ui) {
        this.ui = ui;
        this.presenter = createPresenter();
    }

    public abstract P createPresenter();

    @Override
    public void hideLoading() {
        ui.onViewCallback();
    }

    @Override
    public void notifyEmpty() {
        ui.onViewCallback();
    }
}
