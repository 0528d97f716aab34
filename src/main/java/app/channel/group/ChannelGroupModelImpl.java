/*
 * Sends a channel:createGroup request over the shared socket client, carrying the selected user
 * ids. On success, the reply is parsed as a list of channels and only its first entry is used.
 * That channel is stored, posted on the default EventBus and handed to the presenter. On failure,
 * the error code is dropped and only the message text reaches the presenter.
 */
package app.channel.group;

import com.client.core.base.BaseModelImpl;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.model.GroupCreatedEvent;
import app.util.ChannelRepository;
import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelGroupModelImpl extends BaseModelImpl<ChannelGroupView> implements ChannelGroupModel {

    public ChannelGroupModelImpl(ChannelGroupView presenter) {
        super(presenter);
    }

    public void createGroup(List<Integer> ids) {
        Map<String, Object> params = new HashMap<>();
        params.put("userIds", ids);
        SocketClient.getInstance().emit("channel:createGroup", params, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                // The reply is parsed as a list, and get(0) needs the server to return at least
                // one channel.
                List<ChannelDB> channels = new Gson().fromJson(data, new TypeToken<List<ChannelDB>>(){}.getType());
                ChannelDB channel = channels.get(0);
                // The flag is set on the same object that is then saved, broadcast and passed on,
                // so all three carry it.
                channel.setPushNew(true);
                // The channel is saved, then broadcast as GroupCreatedEvent, then the presenter is told,
                // in that order.
                ChannelRepository.save(channel);
                EventBus.getDefault().post(new GroupCreatedEvent(channel));
                presenter.notifyGroupCreated(channel);
            }

            @Override
            public void onFailure(String code, String msg) {
                presenter.notifyError(msg);
            }
        });
    }
}
