package com.galnenia.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.socket.SocketClient;
import chatserver.ChatServer;

/**
 * Starts the chat server replacement in-process (one per Robolectric sandbox) and points the app's
 * socket at it; after each test the app's socket is closed so the next test starts afresh.
 */
public class ChatServerRule extends ExternalResource {

    private static ChatServer server;

    public ChatServer server() {
        return server;
    }

    @Override
    protected void before() throws Exception {
        after(); // a socket a test without this rule left open
        if (server == null) server = ChatServer.start(0);
        System.setProperty("chat.server.url", server.url());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void after() {
        if (SocketClient.socket != null) {
            SocketClient.socket.f();
            SocketClient.socket = null;
        }
    }

    /**
     * Logs the app in as a user of the server the way the login screen does (the session is saved
     * through UserUtil), without going through the screens. Returns the user's phone.
     */
    public String loginAs(String phone, String nickname) {
        java.util.Map<String, Object> login = server.registerUser("+86", phone, nickname);
        app.util.UserUtil.saveLogin(new com.google.gson.Gson().toJson(java.util.Collections.singletonList(login)));
        return phone;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
