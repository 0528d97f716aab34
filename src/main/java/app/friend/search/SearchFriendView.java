/*
 * Search view contract: searchUser goes to the presenter, and the result or error comes back.
 */
package app.friend.search;

import app.chat.client.mvp.BasePresenter;

public interface SearchFriendView extends BasePresenter {
  void searchUser(String keyword);

  void showError(String error);

  void showSearchResult(Object result, boolean isChannel);
}
