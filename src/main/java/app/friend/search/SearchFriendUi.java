/*
 * Screen callbacks for user search: an error text or a single result.
 */
package app.friend.search;

import app.chat.client.mvp.BaseMvpView;

public interface SearchFriendUi extends BaseMvpView {
  void showError(String error);

  void showSearchResult(Object result, boolean isChannel);
}
