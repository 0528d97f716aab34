/*
 * Presenter contract for friend detail that declares nothing beyond Presenter.
 */
package app.friend.detail;

import app.client.chat.base.Presenter;

public interface FriendDetailPresenter extends Presenter {
}
