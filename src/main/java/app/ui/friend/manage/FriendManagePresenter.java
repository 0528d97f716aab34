/*
 * Sends friend-management events over the shared socket client and reports results to the delegate
 * passed in as the view. On success, blacklisting updates the local channel record and posts the
 * change on the default EventBus rather than calling the view. Removal only notifies the view.
 * Blacklist errors go to the view's showError, while removal errors go straight to
 * ErrorCodeMapper.
 */
package app.ui.friend.manage;

import app.base.BasePresenterImpl;
import app.util.ErrorCodeMapper;

import app.model.ChannelHolder;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;

import com.galnenia.factory.db.ChannelDB;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FriendManagePresenter extends BasePresenterImpl<FriendManagePresenterContract> implements FriendManageViewContract {

    public FriendManagePresenter(FriendManagePresenterContract view) {
        super(view);
    }

    @Override
    public void setBlacklisted(final int channelId, final boolean blacklisted) {
        Map<Object, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        Map<Object, Object> attrs = new HashMap<>();
        // The flag is nested under attrs, so the update request carries only this one attribute.
        attrs.put("blacklisted", blacklisted);
        params.put("attrs", attrs);
        SocketClient.getInstance().emit("friend:update", params, new ResultCallback() {

            @Override
            public void onSuccess(String result) {
                // Local state changes only after the server accepts. The stored channel and the
                // posted ChannelHolder event therefore both carry the confirmed blacklist value
                // for any subscriber of ChannelHolder events.
                ChannelDB channelEntity = ChannelRepository.getChannel(channelId);
                channelEntity.setBlacklisted(blacklisted);
                channelEntity.save();
                EventBus.getDefault().post(new ChannelHolder(channelEntity));//发送频道更新事件
            }

            @Override
            public void onFailure(String status, String message) {
                view.showError(message);
            }
        });

    }

    @Override
    public void removeFriend(int channelId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        SocketClient.getInstance().emit("friend:remove", params, new ResultCallback() {

            @Override
            public void onSuccess(String result) {
                view.onRemoveSuccess();
            }

            @Override
            public void onFailure(String status, String message) {
                ErrorCodeMapper.getInstance().showError(message);
            }
        });

    }
}
