/*
 * Presenter contract for the friend list that declares nothing beyond Presenter.
 */
package app.friend.list;

import app.client.chat.base.Presenter;

public interface FriendListPresenter extends Presenter {
}
