/*
 * Sends channel member requests through the SocketClient instance and relays the replies to the
 * bound ChannelMemberView. loadMembers emits channel:getUsers and passes the JSON reply, parsed as
 * a list of ChannelDB, to showMembers. addMembers emits channel:addUsers and reports success or
 * failure to the view. In both, a server error message goes to ErrorCodeMapper first.
 */
package app.channel.member;

import app.util.ErrorCodeMapper;
import app.chat.client.mvp.BasePresenterImpl;

import app.socket.ResultCallback;
import app.socket.SocketClient;

import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelMemberPresenterImpl extends BasePresenterImpl<ChannelMemberView>
    implements ChannelMemberPresenter {
  public ChannelMemberPresenterImpl(ChannelMemberView view) {
    super(view);
  }

  @Override public void loadMembers(int id, boolean isChannel) {
    Map params = new HashMap();
    params.put("channelId", id);
    // isChannel is sent to the server as the getAll flag.
    params.put("getAll", isChannel);

    SocketClient.getInstance().emit("channel:getUsers", params, new ResultCallback() {
      @Override public void onSuccess(String data) {
        List<ChannelDB> list =
            new Gson().fromJson(data, new TypeToken<List<ChannelDB>>() {}.getType());
        view.showMembers(list);
      }

      @Override public void onFailure(String errorCode, String errorMsg) {
        // A failed load only shows the error text; the view gets no member callback at all.
        ErrorCodeMapper.getInstance().showError(errorMsg);
      }
    });
  }

  @Override public void addMembers(int channelId, List<Integer> userIds) {
    Map map = new HashMap();
    map.put("channelId", channelId);
    map.put("userIds", userIds);
    SocketClient.getInstance().emit("channel:addUsers", map, new ResultCallback() {
      @Override public void onSuccess(String data) {
        view.showAddSuccess();
      }

      @Override public void onFailure(String errorCode, String errorMsg) {
        // Unlike a failed load, a failed add also tells the view through showAddError.
        ErrorCodeMapper.getInstance().showError(errorMsg);
        view.showAddError();
      }
    });
  }
}
