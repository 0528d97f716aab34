package app.base;

/**
 * Delegate-side contract (what a screen holds as its presenter).
 */
public interface BasePresenter extends lib.core.app.mvp.BasePresenter {
}
