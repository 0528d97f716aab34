/*
 * Session view contract that extends BasePresenter and declares nothing of its own.
 */
package app.chat.session;

import app.base.BasePresenter;

public interface SessionView extends BasePresenter {

}
