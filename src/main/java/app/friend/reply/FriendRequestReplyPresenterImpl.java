/*
 * Sends a reply for a friend request over the socket. Once the server accepts it, the new status
 * is written to the locally stored request, the view is told, and an event is posted on the
 * default EventBus. On failure only the server message is shown.
 */
package app.friend.reply;

import app.client.chat.base.BasePresenterImpl;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.model.FriendRequestCountChangedEvent;
import app.util.ChannelRepository;

import com.galnenia.factory.db.FriendRequestDB;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FriendRequestReplyPresenterImpl extends BasePresenterImpl<FriendRequestReplyView> implements FriendRequestReplyPresenter {
    public FriendRequestReplyPresenterImpl(FriendRequestReplyView friendRequestReplyView) {
        super(friendRequestReplyView);
    }

    @Override
    public void replyFriendRequest(int id, String status) {
        Map<String, Object> request = new HashMap<>();
        request.put("id", id);
        request.put("status", status);

        SocketClient.getInstance().emit("friend:request:reply", request, new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                // Reads the stored request under the same id that was sent and overwrites its
                // status with the one just accepted.
                FriendRequestDB friendRequest = ChannelRepository.getFriendRequest(id);
                friendRequest.setStatus(status);
                friendRequest.save();

                // The save happens before the view callback and the event, so anything they
                // trigger that reads the store sees the new status.
                view.replyFriendRequest(id, status);

                // notify subscribers that a friend request has changed
                EventBus.getDefault().post(new FriendRequestCountChangedEvent());
            }

            @Override
            public void onFailure(String code, String message) {
                ErrorCodeMapper.getInstance().showMessage(message);
            }
        });
    }
}
