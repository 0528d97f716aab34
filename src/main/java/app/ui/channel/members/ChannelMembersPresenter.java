/*
 * Talks to the server over the shared socket client for the channel-members screen. Each method
 * builds a parameter map, emits a named event and, on success, hands the outcome back through the
 * view contract; every failure is shown through ErrorCodeMapper. Loading members also records the
 * channel owner in the local channel store and appends "add" and "remove" placeholder entries
 * after the real members.
 */
package app.ui.channel.members;

import app.base.BasePresenterImpl;
import app.util.ErrorCodeMapper;

import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;
import app.util.UserUtil;

import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelMembersPresenter extends BasePresenterImpl<ChannelMembersViewContract> implements ChannelMembersPresenterContract{

    public ChannelMembersPresenter(ChannelMembersViewContract view) {
        super(view);
    }

    @Override
    public void loadUsers(final int channelId, boolean isAll) {
        Map<Object, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("getAll", isAll);
        SocketClient.getInstance().emit("channel:getUsers", params, new ResultCallback() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String data) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson parses the JSON
                // array into a List of ChannelDB rather than into raw maps.
                Type type = new TypeToken<List<ChannelDB>>() {
                }.getType();
                List<ChannelDB> users = new Gson().fromJson(data, type);
                ChannelDB channelEntity = ChannelRepository.getChannel(channelId);
                // Only the first member flagged as owner is copied onto the stored channel and
                // saved. If none is flagged, the previously stored owner_id stays and drives the
                // check below.
                for (ChannelDB user : users) {
                    if (user.isOwner()) {
                        channelEntity.setOwner_id(user.getUser_id());
                        channelEntity.save();
                        break;
                    }
                }
                // A placeholder entry whose avatar value is "add", so it is not a real member.
                ChannelDB add = new ChannelDB();
                add.setAvatar("add");
                // The owner gets at most 8 real members plus the add and remove entries: 12
                // members become the first 8, then add, then remove, 10 entries in all. Others get
                // every member plus only the add entry, so 12 members give 13 entries.
                if (channelEntity.getOwner_id() == UserUtil.getId()) {
                    if (users.size() > 8) {
                        users = users.subList(0, 8);
                    }
                    users.add(add);
                    ChannelDB remove = new ChannelDB();
                    remove.setAvatar("remove");
                    users.add(remove);//群主可以移除
                    view.showMembers(users);
                } else {
                    users.add(add);
                    view.showMembers(users);
                }

            }

            @Override
            public void onFailure(String status, String message) {
                ErrorCodeMapper.getInstance().showError(message);
            }
        });
    }
    @Override
    public void setMuted(int channelId, final boolean isMuted) {
        Map<Object, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        Map<Object, Object> attrs = new HashMap<>();
        attrs.put("muted", isMuted);
        params.put("attrs", attrs);
        SocketClient.getInstance().emit("channel:update", params, new ResultCallback() {

            @Override
            public void onSuccess(String result) {
                // The requested value is echoed to the view only after the server confirms, so the
                // screen shows no mute state the server rejected.
                view.showMuted(isMuted);
            }

            @Override
            public void onFailure(String status, String message) {
                ErrorCodeMapper.getInstance().showError(message);
            }
        });

    }

    @Override
    public void removeUsers(int channelId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        // Only the signed-in user's own id is sent, so this removes the current user from the
        // channel.
        params.put("userIds", new int[]{UserUtil.getId()});
        SocketClient.getInstance().emit("channel:removeUsers", params, new ResultCallback() {

            @Override
            public void onSuccess(String result) {
                view.onUsersRemoved();
            }

            @Override
            public void onFailure(String status, String message) {
                ErrorCodeMapper.getInstance().showError(message);
            }
        });

    }
}
