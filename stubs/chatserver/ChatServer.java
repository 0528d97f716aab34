// Stands in for the app's chat server (not available): a small socket.io server (netty-socketio,
// socket.io v2 / engine.io v3, the protocol of the app's socket.io-client 1.0.1) on loopback. It keeps
// users, channels, messages and friend requests in memory, answers every event the app emits with the
// envelope {status:"success", data} or {status:"failed", code}, and pushes events to the connected
// members (one socket room per user). The handshake query carries token=<token>&platform=app.
// Start in-process with ChatServer.start(port) (0 = a free port), or standalone with main()
// (system property chat.server.port, default 39571; the object store listens on port + 1).
package chatserver;

import chatserver.Model.Channel;
import chatserver.Model.FriendRequest;
import chatserver.Model.Member;
import chatserver.Model.Message;
import chatserver.Model.Session;
import chatserver.Model.User;

import com.corundumstudio.socketio.AckMode;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatServer {
    public static final int DEFAULT_PORT = 39571;
    public static final String BUCKET = "chat-files";
    /** How long a friend request stays answerable. */
    static final long REQUEST_MILLIS = 3L * 24 * 3600 * 1000;
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final ObjectMapper JSON = new ObjectMapper();
    /** Background shutdowns still running (see stop). */
    private static final List<Thread> STOPPING = new CopyOnWriteArrayList<>();

    private final int port;
    private final SocketIOServer io;
    private final ObjectStore store;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** "<countryCode> <phone>" -> the captcha sent and not used yet. */
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<Integer, Channel> channels = new LinkedHashMap<>();
    private final Map<Integer, FriendRequest> requests = new LinkedHashMap<>();
    private final Map<UUID, Session> sessions = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private int nextUserId = 1, nextChannelId = 1, nextMessageId = 1, nextRequestId = 1;
    private long lastStamp;
    /** The pushes that the event being answered causes, sent after its answer (null: no event is being answered). */
    private List<Runnable> afterReply;

    private interface Handler {
        Object handle(Session session, User me, Map<String, Object> data);
    }

    /** A refusal; code goes to the client as {status:"failed", code}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ start / stop

    /**
     * Starts on 127.0.0.1:port (0 = a free port); the object store gets port + 1 (a free one for 0).
     * A fixed port first waits for earlier servers' shutdowns, so it is free again.
     */
    public static ChatServer start(int port) throws IOException {
        if (port != 0) {
            for (Thread t : STOPPING.toArray(new Thread[0])) {
                try {
                    t.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return new ChatServer(port, port + 1);
        }
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        }
        return new ChatServer(port, 0);
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = start(Integer.getInteger("chat.server.port", DEFAULT_PORT));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("chat server: " + server.url() + "  object store: " + server.storeUrl());
    }

    private ChatServer(int port, int storePort) throws IOException {
        this.port = port;
        store = new ObjectStore(BUCKET, storePort);
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAckMode(AckMode.MANUAL);
        io = new SocketIOServer(config);
        io.addConnectListener(client -> {
            synchronized (this) {
                Session session = new Session(client);
                sessions.put(client.getSessionId(), session);
                String token = client.getHandshakeData().getSingleUrlParam("token");
                Integer userId = token == null ? null : tokens.get(token);
                if (userId != null) bind(session, users.get(userId), token);
            }
        });
        io.addDisconnectListener(client -> {
            synchronized (this) {
                Session session = sessions.remove(client.getSessionId());
                if (session != null) unbind(session);
            }
        });
        registerEvents();
        try {
            io.start();
        } catch (RuntimeException e) {
            store.stop();
            stopInBackground();
            throw e;
        }
    }

    /**
     * Disconnects every client and stops the object store at once; netty's own graceful shutdown
     * (about 4 s, after which the port is free) finishes on a background thread.
     */
    public void stop() {
        synchronized (this) {
            for (Session s : new ArrayList<>(sessions.values())) s.client.disconnect();
        }
        store.stop();
        stopInBackground();
    }

    private void stopInBackground() {
        Thread t = new Thread(() -> {
            io.stop();
            STOPPING.remove(Thread.currentThread());
        }, "chat-server-stop");
        STOPPING.add(t);
        t.start();
    }

    /** The URL the app's SocketClient connects to (system property chat.server.url). */
    public String url() { return "http://127.0.0.1:" + port; }

    public int port() { return port; }

    /** The object store's endpoint (the oss_config endpoint; cdn_host is it + "/" + BUCKET + "/"). */
    public String storeUrl() { return store.endpoint(); }

    // ------------------------------------------------------------------ read accessors for tests

    public synchronized Map<String, Object> userByPhone(String phone) {
        User u = findUser(null, phone);
        return u == null ? null : userRow(u);
    }

    /** The channel rows the user with this phone gets from channel:getList. */
    public synchronized List<Map<String, Object>> channelsOf(String phone) {
        User u = findUser(null, phone);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Channel c : channels.values()) {
            if (u != null && visible(c, u.id)) rows.add(channelRow(c, u));
        }
        return rows;
    }

    public synchronized List<Map<String, Object>> messagesOf(int channelId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (channels.containsKey(channelId)) {
            for (Message m : channels.get(channelId).messages) rows.add(messageRow(m));
        }
        return rows;
    }

    /** Friend requests received by the user with this phone, newest first. */
    public synchronized List<Map<String, Object>> friendRequestsTo(String phone) {
        User u = findUser(null, phone);
        return u == null ? new ArrayList<>() : requestRows(u);
    }

    /** What feedback:create / complaint:create received, each with user_id and created_at added. */
    public synchronized List<Map<String, Object>> feedbacks() { return new ArrayList<>(feedbacks); }

    public synchronized List<Map<String, Object>> complaints() { return new ArrayList<>(complaints); }

    /** The captcha last sent to this phone and not used yet, or null. */
    public synchronized String captchaOf(String phone) {
        for (Map.Entry<String, String> e : captchas.entrySet()) {
            if (e.getKey().endsWith(" " + phone)) return e.getValue();
        }
        return null;
    }

    /** The bytes stored under key (without the bucket), or null. */
    public byte[] storedObject(String key) { return store.get(key); }

    /** Creates (or finds) a user and gives it a token without a captcha; returns {token, user} as auth:login. */
    public synchronized Map<String, Object> registerUser(String countryCode, String phone, String nickname) {
        User u = findUser(countryCode, phone);
        if (u == null) u = newUser(countryCode, phone);
        if (nickname != null) u.nickname = nickname;
        u.lastLoginAt = stamp();
        return loginReply(u, newToken(u));
    }

    /** Withdraws a message (as moderation does) and pushes message:push-withdraw {cid, channel_id, reason}. */
    public synchronized boolean withdrawMessage(String cid, String reason) {
        for (Channel c : channels.values()) {
            for (Message m : c.messages) {
                if (m.cid.equals(cid) && !"withdrawn".equals(m.status)) {
                    m.status = "withdrawn";
                    c.updatedAt = stamp();
                    pushAll(c, 0, "message:push-withdraw", map("cid", cid, "channel_id", c.id, "reason", reason));
                    return true;
                }
            }
        }
        return false;
    }

    /** Cuts the connections of the user with this phone, as a network failure does. */
    public synchronized void dropConnections(String phone) {
        User u = findUser(null, phone);
        for (Session s : new ArrayList<>(sessions.values())) {
            if (u != null && s.userId == u.id) s.client.disconnect();
        }
    }

    /** Deletes the account of the user with this phone (as an administrator does): its sessions are told and logged out. */
    public synchronized void deleteAccount(String phone) {
        User u = findUser(null, phone);
        tokens.values().removeIf(id -> id == u.id);
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.userId == u.id) {
                s.client.sendEvent("auth:push-account-deleted", map("reason", "account_deleted"));
                unbind(s);
            }
        }
    }

    // ------------------------------------------------------------------ events

    private void registerEvents() {
        on("captcha:send", false, (s, me, d) -> {
            String code = String.format("%06d", random.nextInt(1_000_000));
            captchas.put(str(d, "countryCode") + " " + phone(d), code);
            return list(map("captcha", code));
        });
        on("auth:login", false, (s, me, d) -> {
            String key = str(d, "countryCode") + " " + phone(d);
            check(captchas.containsKey(key) && captchas.get(key).equals(str(d, "captcha")), "CAPTCHA_INVALID");
            captchas.remove(key);
            User u = findUser(str(d, "countryCode"), phone(d));
            if (u == null) u = newUser(str(d, "countryCode"), phone(d));
            for (Session other : new ArrayList<>(sessions.values())) {
                if (other != s && other.userId == u.id) {
                    other.client.sendEvent("auth:push-kicked", map("reason", "login_elsewhere"));
                    unbind(other);
                }
            }
            u.lastLoginAt = stamp();
            String token = newToken(u);
            bind(s, u, token);
            return list(loginReply(u, token));
        });
        on("auth:resume", false, (s, me, d) -> {
            Integer userId = tokens.get(str(d, "token"));
            check(userId != null, "AUTH_TOKEN_INVALID");
            bind(s, users.get(userId), str(d, "token"));
            return list(loginReply(users.get(userId), str(d, "token")));
        });
        on("auth:logout", false, (s, me, d) -> {
            if (s.token != null) tokens.remove(s.token);
            unbind(s);
            return list();
        });
        on("preference:get", false, (s, me, d) -> {
            Map<String, String> prefs = new LinkedHashMap<>();
            prefs.put("oss_config", json(map("bucket", BUCKET, "endpoint", store.endpoint())));
            prefs.put("cdn_host", store.endpoint() + "/" + BUCKET + "/");
            prefs.put("newbie_greeting", "欢迎加入！搜索手机号或 ID 添加好友，开始聊天吧。");
            Object names = d.get("names");
            List<Object> rows = list();
            for (Map.Entry<String, String> e : prefs.entrySet()) {
                if (!(names instanceof List) || ((List<?>) names).contains(e.getKey())) {
                    rows.add(map("name", e.getKey(), "value", e.getValue()));
                }
            }
            return rows;
        });
        on("upload:getSign", true, (s, me, d) -> {
            check(!str(d, "scope").isEmpty(), "INVALID_PARAMS");
            return list(store.issue(str(d, "scope")));
        });
        on("profile:update", true, (s, me, d) -> {
            for (Map.Entry<String, Object> e : d.entrySet()) {
                String v = text(e.getValue());
                switch (e.getKey()) {
                    case "nickname": me.nickname = v; break;
                    case "avatar": me.avatar = v; break;
                    case "gender": me.gender = v; break;
                    case "birthdate": me.birthdate = v; break;
                    case "locale": me.locale = v; break;
                    case "timezone": me.timezone = v; break;
                    case "custom_status": me.customStatus = v; break;
                    case "contact_verify_required": me.contactVerifyRequired = bool(e.getValue()); break;
                    case "notifyPush": me.notifyPush = bool(e.getValue()); break;
                    default: break;
                }
            }
            me.updatedAt = stamp();
            for (Channel c : channels.values()) {
                if (c.members.containsKey(me.id)) c.updatedAt = me.updatedAt; // the rows show member names
            }
            return list(userRow(me));
        });
        on("channel:getList", true, (s, me, d) -> {
            String since = str(d, "lastUpdatedAt");
            List<Object> rows = list();
            for (Channel c : channels.values()) {
                Map<String, Object> row = visible(c, me.id) ? channelRow(c, me) : null;
                if (row != null && ((String) row.get("updated_at")).compareTo(since) > 0) rows.add(row);
            }
            return rows;
        });
        on("friend:request:getList", true, (s, me, d) -> requestRows(me));
        on("friend:request:searchUser", true, (s, me, d) -> {
            String keyword = str(d, "keyword").trim();
            check(!keyword.isEmpty(), "INVALID_PARAMS");
            List<Object> rows = list();
            for (User u : users.values()) {
                boolean hit = keyword.equals(u.uid) || keyword.equals(u.phone)
                        || (u.nickname != null && u.nickname.toLowerCase().contains(keyword.toLowerCase()));
                if (hit && u.id != me.id) {
                    rows.add(map("id", u.id, "uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender));
                }
            }
            return rows;
        });
        on("friend:request:send", true, (s, me, d) -> {
            User to = users.get(integer(d.get("toId")));
            check(to != null, "USER_NOT_FOUND");
            check(to.id != me.id, "INVALID_PARAMS");
            check(!friends(me.id, to.id), "FRIEND_RELATIONSHIP_EXIST");
            FriendRequest fr = null;
            for (FriendRequest r : requests.values()) {
                if (r.fromId == me.id && r.toId == to.id && "pending".equals(r.status)) fr = r;
            }
            if (fr == null) {
                fr = new FriendRequest();
                fr.id = nextRequestId++;
                fr.fromId = me.id;
                fr.toId = to.id;
                requests.put(fr.id, fr);
            }
            fr.message = str(d, "message");
            fr.memoAlias = str(d, "memo_alias");
            fr.status = "pending";
            fr.createdAt = stamp();
            fr.expireAt = ISO.format(Instant.ofEpochMilli(lastStamp + REQUEST_MILLIS));
            push(to.id, "friend:request:push-addNew", map("friendRequest", requestRow(fr)));
            if (!to.contactVerifyRequired) accept(fr);
            return list(requestRow(fr));
        });
        on("friend:request:reply", true, (s, me, d) -> {
            FriendRequest fr = requests.get(integer(d.get("id")));
            check(fr != null && fr.toId == me.id && !str(d, "status").isEmpty(), "INVALID_PARAMS");
            if ("accept".equals(str(d, "status"))) {
                accept(fr);
            } else {
                fr.status = str(d, "status");
            }
            return list(requestRow(fr));
        });
        on("friend:update", true, (s, me, d) -> {
            Member m = channelOf(d, me).member(me.id);
            Map<String, Object> attrs = attrs(d);
            if (attrs.containsKey("memo_alias")) m.memoAlias = text(attrs.get("memo_alias"));
            if (attrs.containsKey("memo_phone")) m.memoPhone = text(attrs.get("memo_phone"));
            if (attrs.containsKey("blacklisted")) m.blacklisted = bool(attrs.get("blacklisted"));
            m.updatedAt = stamp();
            return list();
        });
        on("friend:remove", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            check("d".equals(c.type), "INVALID_PARAMS");
            c.member(me.id).removed = true;
            c.member(me.id).updatedAt = stamp();
            return list();
        });
        on("channel:createGroup", true, (s, me, d) -> {
            List<User> others = usersOf(d.get("userIds"), me.id);
            check(!others.isEmpty(), "INVALID_PARAMS");
            Channel c = newChannel("g");
            c.ownerId = me.id;
            c.members.put(me.id, new Member(me.id, c.updatedAt));
            StringBuilder name = new StringBuilder(display(me));
            for (User u : others) {
                c.members.put(u.id, new Member(u.id, c.updatedAt));
                name.append("、").append(display(u));
            }
            c.name = name.toString();
            for (User u : others) push(u.id, "channel:push-addNew", map("channel", channelRow(c, u)));
            addSystemMessage(c, me, "join_room", map("operator", opUser(me), "operated", opUsers(others)));
            return list(channelRow(c, me));
        });
        on("channel:getUsers", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            List<Object> rows = list();
            for (Member m : c.active()) {
                if (bool(d.get("getAll")) || rows.size() < 10) rows.add(memberRow(c, users.get(m.userId), me));
            }
            return rows;
        });
        on("channel:addUsers", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            check("g".equals(c.type), "INVALID_PARAMS");
            List<User> added = new ArrayList<>();
            List<Object> rows = list();
            for (User u : usersOf(d.get("userIds"), me.id)) {
                if (c.member(u.id) == null) {
                    added.add(u);
                    rows.add(memberRow(c, u, me));
                }
            }
            if (added.isEmpty()) return list();
            pushAll(c, 0, "channel:push-addUser", map("channelId", c.id, "channelUsers", rows));
            c.updatedAt = stamp();
            for (User u : added) {
                Member m = new Member(u.id, c.updatedAt);
                m.lastReadId = nextMessageId - 1; // the history before joining is not unread
                c.members.put(u.id, m);
                push(u.id, "channel:push-addNew", map("channel", channelRow(c, u)));
            }
            addSystemMessage(c, me, "join_room", map("operator", opUser(me), "operated", opUsers(added)));
            return list();
        });
        on("channel:removeUsers", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            List<Integer> ids = integers(d.get("userIds"));
            boolean leaving = ids.size() == 1 && ids.get(0) == me.id;
            check("g".equals(c.type) && (leaving || c.ownerId == me.id), "PERMISSION_DENIED");
            List<Integer> removedIds = new ArrayList<>();
            List<User> removed = new ArrayList<>();
            for (Integer id : ids) {
                if (c.member(id) != null && !removedIds.contains(id)) {
                    removedIds.add(id);
                    removed.add(users.get(id));
                }
            }
            if (removed.isEmpty()) return list();
            // One who leaves learns it from the answer: a push after it would store the dropped channel again.
            pushAll(c, leaving ? me.id : 0, "channel:push-removeUser", map("channelId", c.id, "userIds", removedIds));
            c.updatedAt = stamp();
            for (Integer id : removedIds) {
                c.members.get(id).active = false;
                c.members.get(id).updatedAt = c.updatedAt;
            }
            if (removedIds.contains(c.ownerId)) {
                c.ownerId = c.active().isEmpty() ? 0 : c.active().get(0).userId; // the longest member owns it now
            }
            addSystemMessage(c, me, "leave_room", map("operator", opUser(me), "operated", opUsers(removed)));
            return list();
        });
        on("channel:update", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            Map<String, Object> shared = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : attrs(d).entrySet()) {
                String v = text(e.getValue());
                switch (e.getKey()) {
                    case "muted":
                        c.member(me.id).muted = bool(e.getValue());
                        c.member(me.id).updatedAt = stamp();
                        break;
                    case "name": c.name = v; shared.put("name", v); break;
                    case "announcement": c.announcement = v; shared.put("announcement", v); break;
                    case "avatar": c.avatar = v; shared.put("avatar", v); break;
                    default: break;
                }
            }
            if (shared.isEmpty()) return list();
            c.updatedAt = stamp();
            pushAll(c, 0, "channel:push-update", map("channelId", c.id, "attrs", shared));
            if (shared.containsKey("name")) {
                Map<String, Object> op = opUser(me);
                op.put("content", "修改群名为“" + c.name + "”");
                addSystemMessage(c, me, "channel_name_changed", op);
            }
            return list();
        });
        on("channel:open", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            Member m = c.member(me.id);
            List<Object> ids = list();
            for (Message msg : unread(c, m)) ids.add(msg.id);
            if (!ids.isEmpty()) m.updatedAt = stamp();
            if (!c.messages.isEmpty()) m.lastReadId = c.messages.get(c.messages.size() - 1).id;
            s.open.add(c.id);
            return ids;
        });
        on("channel:close", true, (s, me, d) -> {
            s.open.remove(integer(d.get("channelId")));
            return list();
        });
        on("message:send", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            String cid = str(d, "cid").isEmpty() ? UUID.randomUUID().toString() : str(d, "cid");
            for (Message old : c.messages) {
                if (old.userId == me.id && old.cid.equals(cid)) return list(messageRow(old)); // a resend
            }
            if ("d".equals(c.type)) {
                check(friends(me.id, c.peer(me.id).userId), "FRIEND_RELATIONSHIP_NOT_EXIST");
                check(!c.peer(me.id).blacklisted, "FRIEND_IN_BLACKLIST");
            }
            String content = str(d, "content"), file = str(d, "file");
            check(!content.isEmpty() || !file.isEmpty(), "INVALID_PARAMS");
            Message msg = newMessage(c, me, file.isEmpty() ? "text" : "image", content, cid);
            msg.file = file.isEmpty() ? null : file;
            c.lastMsg = content;
            c.lastMsgAt = msg.createdAt;
            deliver(c, msg, 0); // the sender gets its echo too: the app replaces its row by cid
            return list(messageRow(msg));
        });
        on("message:getUnread", true, (s, me, d) -> {
            Channel c = channelOf(d, me);
            List<Integer> ids = integers(d.get("ids"));
            List<Object> rows = list();
            for (Message msg : c.messages) {
                if (ids.contains(msg.id)) rows.add(messageRow(msg));
            }
            return rows;
        });
        for (String phase : new String[]{"start", "stop"}) {
            on("typing:" + phase, true, (s, me, d) -> {
                Channel c = channelOf(d.get("user") instanceof Map ? cast(d.get("user")) : d, me);
                pushAll(c, me.id, "typing:push-" + phase, map("channelId", c.id, "userId", me.id, "nickname", me.nickname));
                return list();
            });
        }
        for (String kind : new String[]{"feedback", "complaint"}) {
            on(kind + ":create", true, (s, me, d) -> {
                Map<String, Object> report = new LinkedHashMap<>(d);
                report.putAll(map("user_id", me.id, "created_at", stamp()));
                (kind.equals("feedback") ? feedbacks : complaints).add(report);
                return list();
            });
        }
    }

    /** Registers a listener that answers with the envelope; auth = the session must be logged in. */
    private void on(String event, boolean auth, Handler handler) {
        io.addEventListener(event, Map.class, (client, data, ack) -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            List<Runnable> pushes = new ArrayList<>();
            try {
                Object result;
                synchronized (this) {
                    afterReply = pushes;
                    try {
                        Session s = sessions.get(client.getSessionId());
                        User me = s == null ? null : users.get(s.userId);
                        check(s != null && (me != null || !auth), "AUTH_TOKEN_INVALID");
                        result = handler.handle(s, me, data == null ? new HashMap<>() : cast(data));
                    } finally {
                        afterReply = null;
                    }
                }
                reply.put("status", "success");
                reply.put("data", result);
            } catch (Fail f) {
                reply.put("status", "failed");
                reply.put("code", f.code);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.put("status", "failed");
                reply.put("code", "SERVER_ERROR");
            }
            if (ack.isAckRequested()) ack.sendAckData(reply);
            pushes.forEach(Runnable::run);
        });
    }

    // ------------------------------------------------------------------ domain

    private User findUser(String countryCode, String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone) && (countryCode == null || countryCode.equals(u.countryCode))) return u;
        }
        return null;
    }

    private User newUser(String countryCode, String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.uid = String.valueOf(100000 + u.id);
        u.countryCode = countryCode;
        u.phone = phone;
        u.createdAt = stamp();
        u.updatedAt = u.createdAt;
        users.put(u.id, u);
        return u;
    }

    /** A fresh token for u; its older tokens stop working. */
    private String newToken(User u) {
        tokens.values().removeIf(id -> id == u.id);
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        tokens.put(token, u.id);
        return token;
    }

    private void bind(Session s, User u, String token) {
        unbind(s);
        s.userId = u.id;
        s.token = token;
        s.client.joinRoom(room(u.id));
    }

    private void unbind(Session s) {
        if (s.userId != 0) s.client.leaveRoom(room(s.userId));
        s.userId = 0;
        s.token = null;
        s.open.clear();
    }

    private static String room(int userId) { return "user:" + userId; }

    private void push(int userId, String event, Object payload) {
        Runnable send = () -> io.getRoomOperations(room(userId)).sendEvent(event, payload);
        if (afterReply != null) afterReply.add(send); else send.run();
    }

    /** Pushes to every active member of c but the user except (0 = nobody). */
    private void pushAll(Channel c, int except, String event, Object payload) {
        for (Member m : c.active()) {
            if (m.userId != except) push(m.userId, event, payload);
        }
    }

    private boolean online(int userId) {
        for (Session s : sessions.values()) {
            if (s.userId == userId) return true;
        }
        return false;
    }

    private Channel newChannel(String type) {
        Channel c = new Channel();
        c.id = nextChannelId++;
        c.type = type;
        c.updatedAt = stamp();
        c.lastMsgAt = c.updatedAt;
        channels.put(c.id, c);
        return c;
    }

    /** The channel data.channelId names, of which me is an active member. */
    private Channel channelOf(Map<String, Object> d, User me) {
        Channel c = channels.get(integer(d.get("channelId")));
        check(c != null && c.member(me.id) != null, "CHANNEL_NOT_FOUND");
        return c;
    }

    /** The channels a user lists: active member, and for "d" not removed by the user. */
    private boolean visible(Channel c, int userId) {
        return c.member(userId) != null && !c.member(userId).removed;
    }

    private Channel direct(int a, int b) {
        for (Channel c : channels.values()) {
            if ("d".equals(c.type) && c.members.containsKey(a) && c.members.containsKey(b)) return c;
        }
        return null;
    }

    private boolean friends(int a, int b) {
        Channel c = direct(a, b);
        return c != null && !c.members.get(a).removed && !c.members.get(b).removed;
    }

    /** Makes the two friends: their "d" channel (new or renewed) is pushed to both. */
    private void accept(FriendRequest fr) {
        fr.status = "accept";
        Channel c = direct(fr.fromId, fr.toId);
        if (c == null) {
            c = newChannel("d");
            c.members.put(fr.fromId, new Member(fr.fromId, c.updatedAt));
            c.members.put(fr.toId, new Member(fr.toId, c.updatedAt));
        }
        c.updatedAt = stamp();
        for (Member m : c.members.values()) m.removed = false;
        if (!fr.memoAlias.isEmpty()) c.members.get(fr.fromId).memoAlias = fr.memoAlias;
        for (Member m : c.members.values()) push(m.userId, "channel:push-addNew", map("channel", channelRow(c, users.get(m.userId))));
        User accepter = users.get(fr.toId);
        Map<String, Object> op = opUser(accepter);
        op.put("content", "通过了好友请求");
        addSystemMessage(c, accepter, "became_friend", op);
    }

    private Message newMessage(Channel c, User from, String type, String content, String cid) {
        Message msg = new Message();
        msg.id = nextMessageId++;
        msg.cid = cid;
        msg.channelId = c.id;
        msg.userId = from.id;
        msg.type = type;
        msg.content = content;
        msg.createdAt = stamp();
        c.messages.add(msg);
        c.updatedAt = msg.createdAt;
        return msg;
    }

    private void addSystemMessage(Channel c, User actor, String type, Object content) {
        deliver(c, newMessage(c, actor, type, json(content), "sys-" + nextMessageId), 0);
    }

    /** Marks msg read for members that have c open, and pushes it to the members but except. */
    private void deliver(Channel c, Message msg, int except) {
        for (Session s : sessions.values()) {
            if (c.member(s.userId) != null && s.open.contains(c.id)) c.member(s.userId).lastReadId = msg.id;
        }
        pushAll(c, except, "message:push", map("message", messageRow(msg)));
    }

    private List<Message> unread(Channel c, Member m) {
        List<Message> list = new ArrayList<>();
        for (Message msg : c.messages) {
            if (msg.id > m.lastReadId && msg.userId != m.userId && !"withdrawn".equals(msg.status)) list.add(msg);
        }
        return list;
    }

    private List<User> usersOf(Object ids, int except) {
        List<User> list = new ArrayList<>();
        for (Integer id : integers(ids)) {
            check(users.containsKey(id), "USER_NOT_FOUND");
            if (id != except && !list.contains(users.get(id))) list.add(users.get(id));
        }
        return list;
    }

    private static String display(User u) { return u.nickname == null || u.nickname.isEmpty() ? u.uid : u.nickname; }

    /** Now as ISO-8601 UTC with millis; strictly increasing, so updated_at orders every change. */
    private String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return ISO.format(Instant.ofEpochMilli(lastStamp));
    }

    // ------------------------------------------------------------------ rows (the app's JSON shapes)

    private Map<String, Object> loginReply(User u, String token) { return map("token", token, "user", userRow(u)); }

    private Map<String, Object> userRow(User u) {
        return map("id", u.id, "uid", u.uid, "state", "active", "status", "normal",
                "phone_country_code", u.countryCode, "phone", u.phone, "nickname", u.nickname,
                "nickname_pinyin", null, "gender", u.gender, "custom_status", u.customStatus, "avatar", u.avatar,
                "birthdate", u.birthdate, "timezone", u.timezone, "locale", u.locale,
                "contact_verify_required", u.contactVerifyRequired, "notify_setting", map("push", u.notifyPush),
                "reported_times", 0, "prohibited_msg_count", 0, "last_login_at", u.lastLoginAt,
                "connection_status", online(u.id) ? "online" : "offline",
                "created_at", u.createdAt, "updated_at", u.updatedAt);
    }

    /** c as the viewer sees it: its own settings and unread count, and for "d" the other user. */
    private Map<String, Object> channelRow(Channel c, User viewer) {
        Member m = c.members.get(viewer.id);
        Map<String, Object> row = map("id", c.id, "type", c.type, "name", c.name, "avatar", c.avatar,
                "owner_id", c.ownerId, "member_count", c.active().size(), "announcement", c.announcement,
                "muted", m.muted, "blacklisted", m.blacklisted, "memo_alias", m.memoAlias, "memo_phone", m.memoPhone,
                "unread_msg_count", unread(c, m).size(), "msg_count", c.messages.size(),
                "last_msg", c.lastMsg, "last_msg_at", c.lastMsgAt,
                "updated_at", c.updatedAt.compareTo(m.updatedAt) >= 0 ? c.updatedAt : m.updatedAt);
        if ("d".equals(c.type)) {
            User p = users.get(c.peer(viewer.id).userId);
            row.putAll(map("user_id", p.id, "uid", p.uid, "phone", p.phone, "nickname", p.nickname,
                    "gender", p.gender, "avatar", p.avatar, "status", online(p.id) ? "online" : "offline"));
        }
        return row;
    }

    /** A member of c as channel:getUsers lists it; memo_alias is the viewer's alias for that user. */
    private Map<String, Object> memberRow(Channel c, User u, User viewer) {
        Channel d = u.id == viewer.id ? null : direct(viewer.id, u.id);
        return map("user_id", u.id, "uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender,
                "phone", u.phone, "memo_alias", d == null ? null : d.members.get(viewer.id).memoAlias,
                "owner", c.ownerId == u.id);
    }

    private Map<String, Object> messageRow(Message msg) {
        User u = users.get(msg.userId);
        return map("cid", msg.cid, "id", msg.id, "uid", u.uid, "channel_id", msg.channelId, "user_id", u.id,
                "nickname", u.nickname, "status", msg.status, "gender", u.gender, "type", msg.type,
                "content", msg.content, "file", msg.file, "created_at", msg.createdAt, "avatar", u.avatar);
    }

    /** A received request: the fields describe the sender. */
    private Map<String, Object> requestRow(FriendRequest fr) {
        User from = users.get(fr.fromId);
        return map("id", fr.id, "message", fr.message, "status", fr.status, "avatar", from.avatar,
                "nickname", from.nickname, "user_id", from.id, "expire_at", fr.expireAt, "title", null,
                "gender", from.gender, "uid", from.uid, "created_at", fr.createdAt);
    }

    private List<Map<String, Object>> requestRows(User to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FriendRequest fr : requests.values()) {
            if (fr.toId == to.id) rows.add(0, requestRow(fr));
        }
        return rows;
    }

    private static Map<String, Object> opUser(User u) {
        return map("user_id", u.id, "uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "gender", u.gender);
    }

    private static List<Object> opUsers(List<User> us) {
        List<Object> list = list();
        for (User u : us) list.add(opUser(u));
        return list;
    }

    // ------------------------------------------------------------------ small helpers

    private static void check(boolean ok, String code) { if (!ok) throw new Fail(code); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    private static Map<String, Object> attrs(Map<String, Object> d) {
        return d.get("attrs") instanceof Map ? cast(d.get("attrs")) : new HashMap<>();
    }

    private static String str(Map<String, Object> d, String key) { return d.get(key) == null ? "" : text(d.get(key)); }

    private static String text(Object v) { return v == null ? null : String.valueOf(v); }

    private static String phone(Map<String, Object> d) {
        String phone = str(d, "phone").trim();
        check(phone.matches("[0-9]{5,15}"), "PHONE_INVALID");
        return phone;
    }

    private static int integer(Object v) {
        try {
            return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            throw new Fail("INVALID_PARAMS");
        }
    }

    /** A JSON array of ids, or its text ("[1,2]" / "1,2") when the client sent it as a string. */
    private static List<Integer> integers(Object v) {
        List<Integer> ids = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) ids.add(integer(o));
        } else if (v != null) {
            for (String part : String.valueOf(v).replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (!part.isEmpty()) ids.add(integer(part));
            }
        }
        return ids;
    }

    private static boolean bool(Object v) {
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).intValue() != 0
                : "true".equalsIgnoreCase(String.valueOf(v)) || "1".equals(String.valueOf(v));
    }

    private static String json(Object o) {
        try {
            return JSON.writeValueAsString(o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
