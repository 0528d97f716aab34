package app.base;

/**
 * Holds the delegate the presenter calls back, and a log tag.
 */
public abstract class BasePresenterImpl<V extends BasePresenter> {

    public final String tag = getClass().getSimpleName();

    public V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }
}
