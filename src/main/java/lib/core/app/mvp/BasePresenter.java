package lib.core.app.mvp;

/**
 * Root type of every presenter a screen holds (BaseActivity/BaseFragment bound). Declares nothing.
 */
public interface BasePresenter {
}
