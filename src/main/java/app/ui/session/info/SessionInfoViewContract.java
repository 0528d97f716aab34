/*
 * View contract for the session info screen, adding no methods to BasePresenter.
 */
package app.ui.session.info;

import app.base.BasePresenter;

public interface SessionInfoViewContract extends BasePresenter{

}
