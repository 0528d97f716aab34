/*
 * Main-screen presenter contract for starting a message sync and resuming the logged-in session.
 */
package app.chat.main;

import app.base.Presenter;

public interface MainPresenter extends Presenter {
    void syncMessages();
    void resumeSession();
}
