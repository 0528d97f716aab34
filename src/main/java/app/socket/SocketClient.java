/*
 * Owns the process-wide socket.io connection. createSocket sets up reconnection over websocket
 * only, sends the user token in the query, registers a listener for each server push and then
 * connects. Most listeners decode the push's argument array with Gson, take the first element and
 * pass a JSON string to dispatchEvent, which posts the event from the main thread. Once started, a
 * main-looper heartbeat reopens or rebuilds the socket every ten seconds, and each connect
 * triggers a preference fetch throttled to once a minute. The static socket is shared with emit
 * and getChannelList, which create it lazily; disconnect tears it down and stops the heartbeat.
 */
package app.socket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util.ErrorCodeMapper;
import app.prefs.AppPrefs;
import app.model.FriendRequestCountChangedEvent;
import app.model.SocketEvent;
import app.util.ChannelRepository;
import app.util.UserUtil;

import com.galnenia.factory.db.FriendRequestDB;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.factory.entity.ChannelPushAddUserEntity;
import com.galnenia.factory.entity.ChannelPushRemoveEntity;
import com.galnenia.factory.entity.ChannelPushUpdateEntity;
import com.galnenia.factory.entity.FriendRequestAddNewEntity;
import com.galnenia.factory.entity.MessagePushEntity;
import com.galnenia.factory.entity.PreferenceEntity;
import com.galnenia.factory.entity.TypingEntity;
import com.galnenia.factory.entity.WithdrawEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Single shared connection to the chat server. Pushed events are posted on the main thread as
 * SocketEvent(key, json), except friend requests.
 */
public class SocketClient {
    public final String tag = SocketClient.class.getSimpleName();
    /**
     * Volatile, so the double-checked creation in getInstance hands other threads a fully built
     * client.
     */
    public static volatile SocketClient instance;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each check, so after startHeartbeat it runs every 10 s on the main
     * thread until disconnect removes it. Calling startHeartbeat twice starts two chains, and
     * removeCallbacks clears both.
     */
    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            checkStatus();
            // 每10秒检查一次连接状态
            handler.postDelayed(heartbeatRunnable, 10000);
        }
    };

    /**
     * Set true by the connect event and false by disconnect and connect_error; reconnect attempts
     * and timeouts leave it unchanged.
     */
    public boolean connected;

    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so every caller shares one socket; it is null before createSocket and again after
     * disconnect.
     */
    public static Socket socket;

    public void createSocket() {
        Log.d(tag, "token=***&platform=app");
        try {
            IO.Options options = new IO.Options();
            options.reconnection = true;
            // Backoff starts at 1 s and grows to at most 5 s, with effectively unlimited attempts;
            // a single connect attempt times out after 20 s.
            options.reconnectionDelay = 1000; // 重连延迟时间，单位为毫秒
            options.reconnectionDelayMax = 5000; // 最大重连延迟时间，单位为毫秒
            options.reconnectionAttempts = Integer.MAX_VALUE; // 最大重连次数
            options.timeout = 20000; // 连接超时时间，单位为毫秒
            options.transports = new String[]{"websocket"};
            // The token is read only here, so a changed token takes effect only on a newly created
            // socket.
            options.query = "token=" + UserUtil.getToken() + "&platform=app";

            // The server URL is a setting (system property chat.server.url); the default is the production host.
            socket = IO.socket(System.getProperty("chat.server.url", "https://im-server.example"), options);

            // 设置监听事件
            socket.on("disconnect", onDisconnectListener);
            socket.on("connect", onConnectListener);
            socket.on("reconnect_attempt", onReconnectAttemptListener);
            socket.on("reconnecting", onReconnectingListener);
            socket.on("connect_timeout", onReconnectTimeoutListener);
            socket.on("connect_error", onConnectErrorListener);
            socket.on("message:push", messagePushListener);
            socket.on("message:push-unread", messageUnreadListener);
            socket.on("message:push-withdraw", messageWithdrawListener);
            socket.on("channel:push-addNew", channelAddNewListener);
            socket.on("friend:request:push-addNew", friendRequestAddNewListener);
            socket.on("channel:push-leave", channelLeaveListener);
            socket.on("channel:push-addUser", channelAddUserListener);
            socket.on("channel:push-removeUser", channelRemoveUserListener);
            socket.on("channel:push-update", channelUpdateListener);
            socket.on("typing:push-start", typingStartListener);
            socket.on("typing:push-stop", typingStopListener);
            socket.on("channel:addUsers", channelAddUsersListener);
            socket.on("auth:push-kicked", authKickedListener);
            socket.on("auth:push-account-deleted", accountDeletedListener);
            // Connects only after every listener is attached, so events that arrive as soon as the
            // socket connects are not missed.
            socket.connect();
        } catch (URISyntaxException e) {
            // On a malformed URL the exception is only printed and socket keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    /**
     * Returns the last state recorded by the event listeners, not a live query of the socket.
     */
    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        // Does nothing before createSocket or after disconnect has cleared the socket.
        if (socket == null) return;
        socket.connect();
    }

    public void startHeartbeat() {
        handler.post(heartbeatRunnable);
    }

    public void disconnect() {
        if (socket == null) return;
        // Sends a disconnect event to the server, then closes the socket, removes all listeners,
        // drops the shared socket and stops the heartbeat; the next emit builds a new socket.
        socket.emit("disconnect", new Object[0]);
        socket.disconnect();
        socket.off();
        socket = null;
        handler.removeCallbacks(heartbeatRunnable);
    }

    /**
     * Creates the socket if there is none, then sends params as a JSONObject with a new
     * EmitResponseHandler, so each call gets its own reply routing.
     */
    public void emit(String type, Map params, ResultCallback callback) {
        Logger.t(tag).d(new JSONObject(params).toString());
        if (socket == null) {
            createSocket();
        }
        socket.emit(type, new JSONObject(params), new EmitResponseHandler(callback));
    }

    /**
     * Same as emit but with the fixed event channel:getList, and with a handler that also saves
     * the returned channels.
     */
    public void getChannelList(HashMap<Object, Object> params, ResultCallback callback) {
        Logger.t(tag).d(new JSONObject(params).toString());
        if (socket == null) {
            createSocket();
        }
        socket.emit("channel:getList", new JSONObject(params), new ChannelListResponseHandler(callback));
    }

    /**
     * Called by the heartbeat. With an existing socket it logs the state and calls open(); with none
     * it builds one.
     */
    public void checkStatus() {
        Log.d("checkStatus", "socket-->" + socket);
        if (socket != null) {
            Log.d("checkStatus", "mSocket.connected()-->" + socket.connected());
            // The heartbeat never reads the connected flag; it acts only on whether the socket
            // object exists.
            socket.open();
        } else {
            createSocket();
        }
    }

    /**
     * Marks the client connected, publishes a connect event and then asks for preferences, which
     * fetchPreferences skips if they were fetched within the last minute.
     */
    public Emitter.Listener onConnectListener = args -> {
        connected = true;
        String text = new Gson().toJson(args);
        dispatchEvent("onConnect---->", text, "connect");
        fetchPreferences();
    };

    /**
     * Besides the library's own reconnection, schedules a plain connect() 3 s later on the main
     * thread; connect() does nothing if the socket has been cleared by then.
     */
    public Emitter.Listener onDisconnectListener = args -> {
        connected = false;
        handler.postDelayed(this::connect, 3000);   //重连
        String text = new Gson().toJson(args);
        dispatchEvent("onDisconnect---->", text, "disconnect");
    };

    public Emitter.Listener onReconnectAttemptListener = args -> {
        String text = new Gson().toJson(args);
        // Reconnect attempts are published under the key "disconnect", so subscribers see them the
        // same way as disconnects.
        dispatchEvent("onReconnectAttempt---->", text, "disconnect");
    };

    public Emitter.Listener onReconnectingListener = args -> {
        String text = new Gson().toJson(args);
        dispatchEvent("onReconnecting---->", text, "reconnecting");
    };

    public Emitter.Listener onReconnectTimeoutListener = args -> {
        String text = new Gson().toJson(args);
        dispatchEvent("onReconnectTimeout---->", text, "connect_timeout");
    };

    public Emitter.Listener onConnectErrorListener = args -> {
        connected = false;
        String text = new Gson().toJson(args);
        dispatchEvent("onConnectError---->", text, "connect_error");
    };

    /**
     * Gson serialises the raw argument objects by their fields, which is why each parsed entity is
     * reached through getNameValuePairs().
     */
    public Emitter.Listener messagePushListener = args -> {
        String json = new Gson().toJson(args);
        List<MessagePushEntity> pushEntities = new Gson().fromJson(json,
                new MessagePushListType(this).getType());
        // Only the first argument is used; an empty argument list throws here.
        MessagePushEntity pushEntity = pushEntities.get(0);
        MessageDB messageDB = pushEntity.getNameValuePairs().getMessage().getNameValuePairs();
        String text = new Gson().toJson(messageDB);
        // 延迟150毫秒后再分发事件
        try {
            // The sleep runs on the thread that delivered the event, so any events queued behind
            // it also wait the 150 ms.
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dispatchEvent("onMessagePush---->", text, "message:push");
    };

    // 未读消息推送不做处理
    public Emitter.Listener messageUnreadListener = args -> {
    };

    public Emitter.Listener messageWithdrawListener = args -> {
        String json = new Gson().toJson(args);
        List<WithdrawEntity> entities = new Gson().fromJson(json,
                new WithdrawListType(this).getType());
        // As with new messages, only the inner record of the first argument is forwarded.
        WithdrawEntity.NameValuePairsBean nameValuePairsBean = entities.get(0).getNameValuePairs();
        String text = new Gson().toJson(nameValuePairsBean);
        dispatchEvent("onMessageWithdraw---->", text, "message:push-withdraw");
    };

    public Emitter.Listener channelAddNewListener = args -> {
        // Forwards the raw argument array without parsing it.
        dispatchEvent("onChannelPushAddNew---->", new Gson().toJson(args), "channel:push-addNew");
    };

    /**
     * The request is saved on the main thread, and then a FriendRequestCountChangedEvent is posted
     * instead of a SocketEvent. Subscribers must read the new request from the repository.
     */
    public Emitter.Listener friendRequestAddNewListener = args -> {
        Log.d(tag, "onFriendRequestAddNew---->" + new Gson().toJson(args));
        List<FriendRequestAddNewEntity> entities = new Gson()
                .fromJson(new Gson().toJson(args), new FriendRequestListType(this).getType());
        // Parsing happens on the socket thread, but saving and posting the count event happen in
        // one main-thread task, so subscribers already find the request stored.
        FriendRequestDB friendRequestDB = entities.get(0).getNameValuePairs().getFriendRequest().getNameValuePairs();
        handler.post(() -> {
            ChannelRepository.saveFriendRequest(friendRequestDB);
            EventBus.getDefault().post(new FriendRequestCountChangedEvent());
        });
    };

    public Emitter.Listener channelLeaveListener = args -> {
    };

    public Emitter.Listener channelAddUserListener = args -> {
        List<ChannelPushAddUserEntity> entities = new Gson()
                .fromJson(new Gson().toJson(args), new ChannelAddUserListType(this).getType());
        // Add-user, remove-user and update pushes all forward only the inner record of the first
        // argument.
        dispatchEvent("onChannelPushAddUser---->", new Gson().toJson(entities.get(0).getNameValuePairs()), "channel:push-addUser");
    };

    public Emitter.Listener channelAddUsersListener = args -> {
        // Unlike the add-user push, this event forwards the whole raw argument array.
        dispatchEvent("onChannelAddUser---->", new Gson().toJson(args), "channel:addUsers");
    };

    public Emitter.Listener channelRemoveUserListener = args -> {
        List<ChannelPushRemoveEntity> entities = new Gson()
                .fromJson(new Gson().toJson(args), new ChannelRemoveUserListType(this).getType());
        dispatchEvent("onChannelPushRemoveUser---->", new Gson().toJson(entities.get(0).getNameValuePairs()), "channel:push-removeUser");
    };

    public Emitter.Listener channelUpdateListener = args -> {
        ChannelPushUpdateEntity entity = new Gson()
                .<List<ChannelPushUpdateEntity>>fromJson(new Gson().toJson(args), new ChannelUpdateListType(this).getType()).get(0);
        dispatchEvent("onChannelPushUpdate---->", new Gson().toJson(entity.getNameValuePairs()), "channel:push-update");
    };

    public Emitter.Listener typingStartListener = args -> {
        TypingEntity startEntity = new Gson().<List<TypingEntity>>fromJson(new Gson().toJson(args), new TypingStartListType(this).getType()).get(0);
        // Typing events forward the whole first entity, wrapper included, unlike the channel
        // listeners, which unwrap it.
        dispatchEvent("onMessageTyping---->", new Gson().toJson(startEntity), "typing:push-start");
    };

    public Emitter.Listener typingStopListener = args -> {
        TypingEntity stopEntity = new Gson().<List<TypingEntity>>fromJson(new Gson().toJson(args), new TypingStopListType(this).getType()).get(0);
        dispatchEvent("onMessageTypeStop---->", new Gson().toJson(stopEntity), "typing:push-stop");
    };

    public Emitter.Listener authKickedListener = args -> {
        // Kick and account-deleted pushes pass the raw arguments through unchanged; how to react
        // is left to SocketEvent subscribers.
        dispatchEvent("onAuthPushKicked---->", new Gson().toJson(args), "auth:push-kicked");
    };

    public Emitter.Listener accountDeletedListener = args -> {
        dispatchEvent("onPushAccountDeletedKicked---->", new Gson().toJson(args), "auth:push-account-deleted");
    };

    // 发射事件
    public final void dispatchEvent(String desc, String msg, String key) {
        // Logs on the caller's thread, then posts to EventBus from the main looper, so subscribers
        // using the default posting mode run on the main thread, in the order the events were
        // posted.
        Logger.t(tag).d(desc + msg);
        handler.post(() -> EventBus.getDefault().post(new SocketEvent(key, msg)));
    }

    /**
     * Wall-clock time of the last preference request. It starts at 0, so the first connect always
     * fetches.
     */
    public long lastFetchTime;

    public final void fetchPreferences() {
        //防止每次socket连接，频繁获取配置。节流处理
        if ((System.currentTimeMillis() - lastFetchTime < 1000 * 60)) return;
        // For example, a reconnect 30 s after the last fetch gives 30000 < 60000 and returns,
        // while one after 70 s fetches again. The time is recorded before any reply, so a failed
        // fetch also blocks further fetches for a minute.
        lastFetchTime = System.currentTimeMillis();

        Map<String, Object> pairs = new HashMap<>();
        pairs.put("names", ConfigKeys.configKeys);
        emit("preference:get", pairs, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("setConfig", "data--->" + result);
                List<PreferenceEntity> preferenceEntityList = new Gson().fromJson(result, new TypeToken<List<PreferenceEntity>>() {
                }.getType());
                Log.d("setConfig", "preferenceEntityList--->" + new Gson().toJson(preferenceEntityList));
                // A null or empty result leaves the current settings as they are.
                if (preferenceEntityList == null || preferenceEntityList.size() == 0)
                    return;
                AppPrefs.applyEntities(preferenceEntityList);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failures are only reported; no retry is scheduled here, so the next attempt
                // comes with a later connect once the minute has passed.
                ErrorCodeMapper.getInstance().report(errorMsg);
            }
        });
    }
}
