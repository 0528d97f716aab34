package lib.core.app.mvp;

/**
 * Root type of every screen. onViewCallback is the hook a presenter side calls back when a load
 * has finished (BaseActivity/BaseFragment give an empty body; screens override it).
 */
public interface BaseView {
    void onViewCallback();
}
