/*
 * Presenter contract for searching users by a keyword.
 */
package app.friend.search;

import app.chat.client.mvp.BaseMvpPresenter;

public interface SearchFriendPresenter extends BaseMvpPresenter {
  void searchUser(String keyword);
}
