/*
 * Session presenter contract with no methods beyond those inherited from Presenter.
 */
package app.chat.session;

import app.base.Presenter;

public interface SessionPresenter extends Presenter {

}
