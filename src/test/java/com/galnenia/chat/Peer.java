/*
 * Registers a user on the test chat server and connects a socket.io client that authenticates with
 * the returned token and records the pushes it receives. The constructor attaches the listeners
 * and then blocks until the connection is up, so pushes sent right after connecting are kept. emit
 * blocks until the server acknowledges, and pushes filters what the listeners have recorded so
 * far. The list of pushes is shared between the socket's callback thread and the test thread, so
 * every access to it is synchronized on the list.
 */
package com.galnenia.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import chatserver.ChatServer;
import io.socket.client.IO;
import io.socket.client.Socket;

/** Another user of the chat server, as a plain socket.io client: emits events and keeps the pushes it gets. */
public class Peer {

    public final Socket socket;
    public final Map<String, Object> user;
    /**
     * Each entry is {event name, first argument or null}, kept in arrival order; every read and
     * write locks this list.
     */
    private final List<Object[]> pushes = new ArrayList<>();

    public Peer(ChatServer server, String phone, String nickname) throws Exception {
        Map<String, Object> login = server.registerUser("+86", phone, nickname);
        user = castMap(login.get("user"));
        IO.Options options = new IO.Options();
        // forceNew gives every Peer its own connection, so several peers in one test are separate
        // clients instead of sharing one manager.
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        // The token from registerUser goes in the handshake query, with platform=app, so the
        // server knows which user this socket belongs to.
        options.query = "token=" + login.get("token") + "&platform=app";
        socket = IO.socket(server.url(), options);
        CountDownLatch connected = new CountDownLatch(1);
        // Registered before connect() so the latch cannot miss the connect event.
        socket.on(Socket.EVENT_CONNECT, args -> connected.countDown());
        for (String event : new String[]{"message:push", "message:push-withdraw", "channel:push-addNew",
                "friend:request:push-addNew", "channel:push-addUser", "channel:push-removeUser",
                "channel:push-update", "typing:push-start", "typing:push-stop", "auth:push-kicked"}) {
            socket.on(event, args -> {
                synchronized (pushes) {
                    // Only the first argument is kept; a push with no arguments is stored with a
                    // null payload.
                    pushes.add(new Object[]{event, args.length > 0 ? args[0] : null});
                }
            });
        }
        socket.connect();
        // Fails the test after 10 seconds instead of hanging when the server never accepts the
        // socket.
        if (!connected.await(10, TimeUnit.SECONDS)) throw new AssertionError("peer not connected");
    }

    public int id() {
        // Cast to Number because the decoded id may be any numeric type.
        return ((Number) user.get("id")).intValue();
    }

    /** Emits the event and returns the server's reply envelope. */
    public JSONObject emit(String event, JSONObject params) throws Exception {
        // A one-element array lets the ack lambda hand the reply back to this thread; the latch
        // orders the write before the read.
        JSONObject[] reply = new JSONObject[1];
        CountDownLatch done = new CountDownLatch(1);
        socket.emit(event, params, (io.socket.client.Ack) args -> {
            // Assumes the server acknowledges with a JSON object as its first argument.
            reply[0] = (JSONObject) args[0];
            done.countDown();
        });
        if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("no reply to " + event);
        return reply[0];
    }

    /** The payloads of the pushes of this event received so far. */
    public List<JSONObject> pushes(String event) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (pushes) {
            // Returns a new list, so later pushes do not change what the caller holds.
            for (Object[] p : pushes) if (p[0].equals(event)) list.add((JSONObject) p[1]);
        }
        return list;
    }

    public void close() {
        socket.close();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }
}
