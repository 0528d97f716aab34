/*
 * Searches for a user by keyword, checking local data before the server. It looks for a matching
 * channel first, then a matching contact, and only when both miss does it run a socket search.
 * Local hits reach the view as a ChannelDB with isChannel true. A server hit reaches it as the
 * first SearchFriendEntity, with isChannel false.
 */
package app.friend.search;

import app.chat.client.mvp.BasePresenterImpl;

import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;

import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFriendPresenterImpl extends BasePresenterImpl<SearchFriendView> implements SearchFriendPresenter {
  public SearchFriendPresenterImpl(SearchFriendView view) {
    super(view);
  }

  @Override public void searchUser(String keyword) {
    ChannelDB channelDB = ChannelRepository.findChannelByKeyword(keyword);
    if (channelDB != null) {
      view.showSearchResult(channelDB, true);
      return;
    }
    channelDB = ChannelRepository.findContactByKeyword(keyword);
    if (channelDB != null) {
      view.showSearchResult(channelDB, true);
      return;
    }
    Map map = new HashMap();
    map.put("keyword", keyword);
    SocketClient.getInstance().emit("friend:request:searchUser", map, new ResultCallback() {
      @Override public void onSuccess(String data) {
        List<SearchFriendEntity> searchFriendEntities =
            new Gson().fromJson(data, new TypeToken<List<SearchFriendEntity>>() {}.getType());
        // A null or empty reply only hides loading; no result and no error is shown.
        if (searchFriendEntities == null || searchFriendEntities.size() == 0) {
          view.hideLoading();
          return;
        }
        // Only the first match is shown; any further results are dropped.
        SearchFriendEntity searchFriendEntity = searchFriendEntities.get(0);
        view.showSearchResult(searchFriendEntity, false);
      }

      @Override public void onFailure(String errorCode, String errorMsg) {
        // Server failures reach the view through showError rather than ErrorCodeMapper.
        view.showError(errorMsg);
      }
    });
  }
}
