/*
 * Issues two socket requests about a channel's members. channel:removeUsers sends the channel id
 * with the user ids, and channel:getUsers sends the channel id with a getAll flag. A successful
 * removal only signals completion, while a successful load parses the reply into a list of
 * ChannelDB items for the presenter. Both failures show the message through ErrorCodeMapper, but
 * only a failed removal also tells the presenter.
 */
package app.channel.member2;

import com.client.core.base.BaseModelImpl;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelMemberModelImpl extends BaseModelImpl<ChannelMemberView> implements ChannelMemberModel {

    public ChannelMemberModelImpl(ChannelMemberView presenter) {
        super(presenter);
    }

    public void removeUsers(int channelId, List<Integer> users) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("userIds", users);

        SocketClient.getInstance().emit("channel:removeUsers", params, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The reply body is ignored; any success counts as removed.
                presenter.notifyRemoved();
            }

            @Override
            public void onFailure(String code, String msg) {
                ErrorCodeMapper.getInstance().showError(msg);
                presenter.notifyRemoveFailed();
            }
        });
    }

    public void loadUsers(int channelId, boolean getAll) {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("getAll", getAll);

        SocketClient.getInstance().emit("channel:getUsers", params, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // Members arrive typed as ChannelDB, the same type this code uses for channels.
                List<ChannelDB> users = new Gson().fromJson(data, new TypeToken<List<ChannelDB>>(){}.getType());
                presenter.showUsers(users);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only the error message is shown; the presenter is not called when loading fails.
                ErrorCodeMapper.getInstance().showError(msg);
            }
        });
    }
}
