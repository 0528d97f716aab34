package app.chat.client.mvp;

/**
 * Presenter contract a delegate calls.
 */
public interface BaseMvpPresenter {
}
