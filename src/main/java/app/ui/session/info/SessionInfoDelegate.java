/*
 * Delegate for the session info screen; its only work is creating a SessionInfoPresenter bound to
 * itself, and it defines no forwarding methods.
 */
package app.ui.session.info;

import app.base.BaseDelegate;

public class SessionInfoDelegate extends BaseDelegate<SessionInfoModelContract,SessionInfoPresenterContract >implements SessionInfoViewContract{


    public SessionInfoDelegate(SessionInfoModelContract model) {
        super(model);
    }


    @Override
    public SessionInfoPresenterContract createPresenter() {
        return new SessionInfoPresenter(this);
    }
}
