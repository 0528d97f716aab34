/*
 * Forwards search requests to SearchFriendPresenterImpl and passes its results and errors on to
 * the ui unchanged.
 */
package app.friend.search;

import app.chat.client.mvp.BaseViewImpl;

public class SearchFriendViewImpl extends BaseViewImpl<SearchFriendUi, SearchFriendPresenter>
    implements SearchFriendView {

  public SearchFriendViewImpl(SearchFriendUi ui) {
    super(ui);
  }

  @Override public SearchFriendPresenter createPresenter() {
    return new SearchFriendPresenterImpl(this);
  }

  @Override public void searchUser(String keyword) {
    presenter.searchUser(keyword);
  }

  /**
   * result is a ChannelDB when isChannel is true and a SearchFriendEntity otherwise.
   */
  @Override public void showSearchResult(Object result, boolean isChannel) {
    ui.showSearchResult(result, isChannel);
  }

  @Override public void showError(String error) {
    ui.showError(error);
  }
}
