package com.galnenia.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.common.AppLifecycleObserver;
import app.socket.SocketClient;
import chatserver.ChatServer;

/**
 * Starts the chat server replacement in-process (one per Robolectric sandbox) and points the app's
 * socket at it; after each test the app's socket and client are dropped so the next test starts afresh.
 */
public class ChatServerRule extends ExternalResource {

    private static ChatServer server;

    public ChatServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        dropClient(); // a test without this rule may have left one behind
        if (server == null) server = ChatServer.start(0);
        System.setProperty("chat.server.url", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app's singletons outlive a test in this JVM: start as a fresh process would (no socket
        // yet, preferences fetched on the first connect, the lifecycle observer on this application).
        after();
        SocketClient.getInstance().lastFetchTime = 0;
        SocketClient.getInstance().connected = false;
        CyanApplication app = (CyanApplication) RuntimeEnvironment.getApplication();
        app.unregisterActivityLifecycleCallbacks(AppLifecycleObserver.instance);
        AppLifecycleObserver.instance = null;
        AppLifecycleObserver.getInstance(app);
    }

    @Override
    protected void after() {
        dropClient();
        unregisterAll(); // no screen of this test, never destroyed here, hears the next one's events
    }

    /** Closes the app's socket and drops its client: the next app starts afresh, as a new process would. */
    private static void dropClient() {
        if (SocketClient.socket != null) {
            SocketClient.socket.disconnect();
            SocketClient.socket = null;
        }
        SocketClient.instance = null;
    }

    private static void unregisterAll() {
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            java.lang.reflect.Field subscribers = bus.getClass().getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet())) bus.unregister(s);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the app in as a user of the server the way the login screen does (the session is saved
     * through UserUtil), without going through the screens. A user with a nickname has completed the
     * profile with a photo, so the launcher takes them to the main screen. Returns the user's phone.
     */
    public String loginAs(String phone, String nickname) {
        java.util.Map<String, Object> login = server.registerUser("+86", phone, nickname);
        app.util.UserUtil.saveLogin(new com.google.gson.Gson().toJson(java.util.Collections.singletonList(login)));
        if (nickname != null && android.text.TextUtils.isEmpty(app.util.UserUtil.getAvatar())) app.util.UserUtil.setAvatar("avatar/user/" + phone + ".jpg");
        return phone;
    }

    /** Runs the main looper until the condition holds, failing after twenty seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
