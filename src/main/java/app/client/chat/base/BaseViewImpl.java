package app.client.chat.base;

/**
 * Holds the screen (model) and creates its presenter at construction.
 */
public abstract class BaseViewImpl<M extends BaseView, P extends Presenter> implements BasePresenter {

    public M model;

    public P presenter;

    public BaseViewImpl(M model) {
        this.model = model;
        this.presenter = createPresenter();
    }

    public abstract P createPresenter();
}
