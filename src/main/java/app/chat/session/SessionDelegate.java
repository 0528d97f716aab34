/*
 * Session-screen delegate: holds a SessionModel through BaseDelegate and builds a
 * SessionPresenterImpl wired back to itself.
 */
package app.chat.session;

import app.base.BaseDelegate;

public class SessionDelegate extends BaseDelegate<SessionModel, SessionPresenter> implements SessionView {
    public SessionDelegate(SessionModel model) {
        super(model);
    }

    @Override
    public SessionPresenter createPresenter() {
        return new SessionPresenterImpl(this);
    }

}
