package app.base;

/**
 * Presenter contract a delegate calls.
 */
public interface BasePresenterContract {
}
