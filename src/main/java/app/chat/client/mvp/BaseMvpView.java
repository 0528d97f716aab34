package app.chat.client.mvp;

import lib.core.app.mvp.BaseView;

/**
 * Screen contract; onViewCallback is the screen's side of hideLoading/notifyEmpty.
 */
public interface BaseMvpView extends BaseView {
}
