/*
 * Runs the main chat screen's network work over the shared SocketClient and reports results to its
 * MainView. resumeSession re-authenticates with the stored token. On success it saves the login,
 * and refreshAll then reports the session, syncs channels and loads friend requests. After a
 * successful channel sync, every unsent stored message is resent, and image messages without a
 * file are uploaded first through UploadManager. Sent messages and stored friend requests are also
 * announced on the default EventBus.
 */
package app.chat.main;

import app.base.BasePresenterImpl;
import app.common.UploadManager;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;

import com.galnenia.factory.db.FriendRequestDB;
import com.galnenia.factory.db.MessageDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import app.model.FriendRequestCountChangedEvent;
import app.model.MessageSentEvent;
import app.util.ChannelRepository;
import app.util.UserUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {
    public MainPresenterImpl(MainView view) {
        super(view);
    }

    /**
     * Emits message:send with the cid, channel id, content and file. On success it posts
     * MessageSentEvent and tells the view, both keyed by cid. A failure is only logged, and
     * nothing on the message is changed here.
     */
    public final void sendMessage(final MessageDB messageDB) {

        HashMap<Object, Object> message = new HashMap<>();
        message.put("cid", messageDB.getCid());
        message.put("channelId", messageDB.getChannel_id());
        message.put("content", messageDB.getContent());
        message.put("file", messageDB.getFile());
        SocketClient.getInstance().emit("message:send", message, new ResultCallback() {

            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().post(new MessageSentEvent(messageDB.getCid()));
                view.onMessageSent(messageDB.getCid());
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                Logger.t(tag).e(errMsg, new Object[0]);
            }
        });
    }

    @Override
    public void resumeSession() {
        HashMap<Object, Object> authData = new HashMap<>();
        authData.put("token", UserUtil.getToken());
        // On success the returned data is saved as the login before refreshAll runs, so the sync
        // and friend requests go out after the login is stored.
        SocketClient.getInstance().emit("auth:resume", authData, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                UserUtil.saveLogin(data);
                refreshAll();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Only AUTH_TOKEN_INVALID clears ErrorCodeMapper and calls onAuthInvalid. Every
                // failure, that one included, still reaches showError and ErrorCodeMapper's show.
                if (errCode.equals("AUTH_TOKEN_INVALID")) {
                    ErrorCodeMapper.clear();
                    view.onAuthInvalid();
                }
                view.showError(errMsg);
                ErrorCodeMapper.getInstance().show(errMsg);
            }
        });

    }

    /**
     * Reports the resumed session first, then starts the message sync and the friend-request load; both only
     * issue requests here.
     */
    public final void refreshAll() {
        view.onSessionResumed();
        syncMessages();
        loadFriendRequests();
    }


    public void loadFriendRequests() {

        // friend:request:getList takes no parameters, so an empty map is sent.
        HashMap<Object, Object> hashMap = new HashMap<>();
        SocketClient.getInstance().emit("friend:request:getList", hashMap, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                List<FriendRequestDB> requestList = new Gson().fromJson(data, new TypeToken<List<FriendRequestDB>>() {
                }.getType());
                // A null or empty list saves nothing and posts no FriendRequestCountChangedEvent, so
                // listeners hear only when requests were stored.
                if (requestList != null && !requestList.isEmpty()) {
                    for (FriendRequestDB friend : requestList) {
                        ChannelRepository.saveFriendRequest(friend);
                    }
                    EventBus.getDefault().post(new FriendRequestCountChangedEvent());
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ErrorCodeMapper.getInstance().show(errMsg);
            }
        });
    }


    @Override
    public void syncMessages() {
        HashMap<Object, Object> requestData = new HashMap<>();
        // Requests the channel list with the repository's lastUpdatedAt value; the reply string is
        // not parsed here.
        requestData.put("lastUpdatedAt", ChannelRepository.getLastUpdatedAt());

        SocketClient.getInstance().getChannelList(requestData, new ResultCallback() {

            @Override
            public void onSuccess(String data) {
                view.onMessagesSynced();


                // Image messages that have a file go straight to sendMessage, other types are sent
                // as they are, and image messages with a null file take the uploadImageAndSend
                // path. That path sets the file and saves the message before sending it.
                List<MessageDB> list = ChannelRepository.getUnsentMessages();
                for (MessageDB msg : list) {
                    if ("image".equals(msg.getType())) {
                        if (msg.getFile() != null) {
                            sendMessage(msg);
                        } else {
                            uploadImageAndSend(msg);
                        }
                    } else {
                        sendMessage(msg);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // A sync failure only reaches showSyncError, and no resend is tried.
                view.showSyncError(errMsg);

            }
        });
    }


    /**
     * On success the value UploadManager returns, which is the object key, becomes the message's
     * file and is saved before sending. On failure the error is only logged and the file stays
     * null.
     */
    public final void uploadImageAndSend(final MessageDB msg) {
        UploadManager.uploadMessageImage(msg.getUploadFile(), new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                msg.setFile(url);
                msg.save();
                sendMessage(msg);
            }

            @Override
            public void onFailure(String errorMessage) {
                Logger.t(tag).e(errorMessage, new Object[0]);
            }
        });
    }
}
