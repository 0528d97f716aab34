/*
 * Session presenter that keeps its SessionView through BasePresenterImpl and adds no behavior.
 */
package app.chat.session;

import app.base.BasePresenterImpl;

public class SessionPresenterImpl extends BasePresenterImpl<SessionView> implements SessionPresenter {

    public SessionPresenterImpl(SessionView view) {
        super(view);
    }

}
