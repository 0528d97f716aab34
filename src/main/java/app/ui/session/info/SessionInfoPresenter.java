/*
 * Presenter for the session info screen; it passes its view to the base class and defines no
 * actions of its own.
 */
package app.ui.session.info;

import app.base.BasePresenterImpl;

public class SessionInfoPresenter extends BasePresenterImpl<SessionInfoViewContract> implements SessionInfoPresenterContract{


    public SessionInfoPresenter(SessionInfoViewContract view) {
        super(view);
    }

}
