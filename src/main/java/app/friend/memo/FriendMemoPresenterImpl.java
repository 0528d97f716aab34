/*
 * Sends a friend's memo alias and phone to the server over the socket. On success it copies them
 * into the locally stored channel and then tells the view. On failure it only shows the server
 * message and leaves local data unchanged.
 */
package app.friend.memo;

import app.client.chat.base.BasePresenterImpl;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;

import com.galnenia.factory.db.ChannelDB;

import java.util.HashMap;
import java.util.Map;

public class FriendMemoPresenterImpl extends BasePresenterImpl<FriendMemoView> implements FriendMemoPresenter {
    public FriendMemoPresenterImpl(FriendMemoView view) {
        super(view);
    }

    @Override
    public void updateFriendMemo(String memoAlias, String memoPhone, int channelId) {
        Map<String, Object> request = new HashMap<>();
        request.put("channelId", channelId);

        Map<String, Object> attrs = new HashMap<>();
        // Empty values are left out of attrs, so alias "Bob" with phone "" sends only memo_alias.
        // Both arguments must be non-null, since isEmpty is called on them.
        if (!memoAlias.isEmpty()) {
            attrs.put("memo_alias", memoAlias);
        }
        if (!memoPhone.isEmpty()) {
            attrs.put("memo_phone", memoPhone);
        }
        request.put("attrs", attrs);

        SocketClient.getInstance().emit("friend:update", request, new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                ChannelDB channel = ChannelRepository.getChannel(channelId);

                // The local copy takes the values as given, so in the example above memo_phone is
                // stored as "". If the channel is missing the save is skipped, but the view is
                // still told.
                if (channel != null) {
                    channel.setMemo_alias(memoAlias);
                    channel.setMemo_phone(memoPhone);

                    channel.save();
                }

                view.onMemoUpdated(memoAlias);
            }

            @Override
            public void onFailure(String code, String message) {
                ErrorCodeMapper.getInstance().showMessage(message);
            }
        });
    }
}
