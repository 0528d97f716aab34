package app.base;

/**
 * Holds the screen (model) and creates its presenter at construction, so subclasses can use
 * presenter as soon as the constructor returns.
 */
public abstract class BaseDelegate<M, P> {

    public M model;

    public P presenter;

    public BaseDelegate(M model) {
        this.model = model;
        this.presenter = createPresenter();
    }

    public abstract P createPresenter();
}
