package app.client.chat.base;

/**
 * Holds the delegate the presenter calls back.
 */
public abstract class BasePresenterImpl<V extends BasePresenter> {

    public V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }
}
