/*
 * Presenter contract for the session info screen, adding no methods to BasePresenterContract.
 */
package app.ui.session.info;

import app.base.BasePresenterContract;

public interface SessionInfoPresenterContract extends BasePresenterContract{

}
