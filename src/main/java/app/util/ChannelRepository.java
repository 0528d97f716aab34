package app.util;

import android.text.TextUtils;

import com.galnenia.factory.db.BaseDbModel;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.FriendRequestDB;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.factory.db.User;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import lib.core.data.util.PreferenceHelper;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The local store of channels, messages and friend requests. Every row belongs to the logged-in
 * user (db_owner = UserUtil.getId()) and every query keeps to that user's rows.
 *
 * Channel types: "d" a friend (direct) channel, "g" a group, "s" the system notice channel.
 * isPushNew marks a channel that is shown in the conversation list on the home screen; hiding a
 * row there clears it. Messages are paged by createMillis and walked back by server id.
 */
public final class ChannelRepository {

    private static final String TYPE_FRIEND = "d";
    private static final String TYPE_GROUP = "g";
    private static final String TYPE_SYSTEM = "s";
    private static final String TYPE_IMAGE = "image";
    private static final String STATUS_PENDING = "pending";
    private static final String KEY_FRIEND_REQUEST_READ = "friendRequestReadId";
    private static final long THREE_DAYS_MILLIS = 3L * 24 * 60 * 60 * 1000;

    /** Unread message ids still to be fetched, per user and channel, newest first. */
    private static final Map<String, List<Integer>> unreadIds = new HashMap<>();

    private ChannelRepository() {
    }

    /** Tells the chat screen whether channel:open left unread messages to fetch. */
    public interface OpenCallback {
        /** Every unread message is stored already. */
        void onOpened();

        /** Some unread messages are missing locally; getUnreadIds gives their ids. */
        void onFailed();
    }

    // ---------------------------------------------------------------------------------------------
    // Channels

    public static void save(ChannelDB channel) {
        saveChannel(channel);
    }

    /**
     * Stores a channel given by the server or the app. Its server fields replace the stored ones;
     * the local-only state of a stored copy is kept: it stays on the home list, keeps its pending
     * sending marker and its insert time. A channel with a newer last message than the stored one
     * is put on the home list.
     */
    public static void saveChannel(ChannelDB channel) {
        ChannelDB stored = findChannel(channel.getId());
        if (stored != null) {
            boolean newMessage = !TextUtils.isEmpty(channel.getLast_msg_at())
                    && !channel.getLast_msg_at().equals(stored.getLast_msg_at());
            channel.setPushNew(channel.isPushNew() || stored.isPushNew() || newMessage);
            if (channel.getSendingCid() == null) {
                channel.setSendingCid(stored.getSendingCid());
            }
            channel.setInsertMillis(stored.getInsertMillis());
        } else {
            channel.setPushNew(channel.isPushNew() || !TextUtils.isEmpty(channel.getLast_msg()));
            channel.setInsertMillis(System.currentTimeMillis());
        }
        channel.setDb_owner(owner());
        channel.save();
    }

    /** Stores the channel list of a sync in one transaction. */
    public static void saveChannels(List<ChannelDB> channels) {
        if (channels == null) {
            return;
        }
        DatabaseWrapper db = db();
        db.beginTransaction();
        try {
            for (ChannelDB channel : channels) {
                saveChannel(channel);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored channel, or a new unsaved one carrying the id when there is none. */
    public static ChannelDB getChannel(int channelId) {
        ChannelDB channel = findChannel(channelId);
        if (channel == null) {
            channel = new ChannelDB();
            channel.setId(channelId);
            channel.setDb_owner(owner());
        }
        return channel;
    }

    public static ChannelDB findById(int channelId) {
        return getChannel(channelId);
    }

    /** The channel is on the home list. */
    public static boolean channelExists(int channelId) {
        return selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `id`=? AND `isPushNew`=?",
                owner(), channelId, true) != null;
    }

    /** Takes the channel off the home list. */
    public static void hideChannel(int channelId) {
        exec("UPDATE `ChannelDB` SET `isPushNew`=?, `unread_msg_count`=? WHERE `db_owner`=? AND `id`=?",
                false, 0, owner(), channelId);
    }

    /** The home list: channels with activity that are not blacklisted, the most recent first. */
    public static List<ChannelDB> getAllChannels() {
        return select(ChannelDB.class,
                "WHERE `db_owner`=? AND `isPushNew`=? AND `blacklisted`=? ORDER BY `last_msg_at` DESC, `insertMillis` DESC",
                owner(), true, false);
    }

    /** The groups. */
    public static List<ChannelDB> getChannels() {
        return select(ChannelDB.class, "WHERE `db_owner`=? AND `type`=? ORDER BY `insertMillis`",
                owner(), TYPE_GROUP);
    }

    /** The friends, either those on the blacklist or the others. */
    public static List<ChannelDB> getChannels(boolean blacklisted) {
        return select(ChannelDB.class,
                "WHERE `db_owner`=? AND `type`=? AND `delete`=? AND `blacklisted`=? ORDER BY `nickname`",
                owner(), TYPE_FRIEND, false, blacklisted);
    }

    public static List<ChannelDB> queryChannels(boolean blacklisted) {
        return getChannels(blacklisted);
    }

    public static List<ChannelDB> getFriends(boolean blacklisted) {
        return getChannels(blacklisted);
    }

    public static boolean hasFriends() {
        return selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `type`=? AND `delete`=?",
                owner(), TYPE_FRIEND, false) != null;
    }

    /** The friend channel of a user, or null when the user is no friend. */
    public static ChannelDB getChannelByUserId(int userId) {
        return selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `type`=? AND `delete`=? AND `user_id`=?",
                owner(), TYPE_FRIEND, false, userId);
    }

    public static ChannelDB getFriend(int userId) {
        return getChannelByUserId(userId);
    }

    public static ChannelDB getFriendChannel(int userId) {
        return getChannelByUserId(userId);
    }

    public static boolean isFriend(int userId) {
        return getChannelByUserId(userId) != null;
    }

    /** A user's profile as a channel: the friend channel, or the logged-in user's own profile. */
    public static ChannelDB getUser(int userId) {
        ChannelDB friend = getChannelByUserId(userId);
        if (friend != null || userId != UserUtil.getId()) {
            return friend;
        }
        ChannelDB self = new ChannelDB();
        self.setType(TYPE_FRIEND);
        self.setUser_id(userId);
        self.setUid(UserUtil.getUid());
        self.setNickname(UserUtil.getNickname());
        self.setAvatar(UserUtil.getAvatar());
        self.setGender(UserUtil.getGender());
        self.setPhone(UserUtil.getPhone());
        self.setDb_owner(owner());
        return self;
    }

    public static ChannelDB findByUid(String uid) {
        return selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `type`=? AND `uid`=?",
                owner(), TYPE_FRIEND, uid);
    }

    public static ChannelDB findByPhone(String phone) {
        return selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `type`=? AND `phone`=?",
                owner(), TYPE_FRIEND, phone);
    }

    /** A friend whose account id or phone is the keyword. */
    public static ChannelDB findChannelByKeyword(String keyword) {
        return selectOne(ChannelDB.class,
                "WHERE `db_owner`=? AND `type`=? AND `delete`=? AND (`uid`=? OR `phone`=?)",
                owner(), TYPE_FRIEND, false, keyword, keyword);
    }

    /** A friend whose memo phone, memo name or nickname is the keyword. */
    public static ChannelDB findContactByKeyword(String keyword) {
        return selectOne(ChannelDB.class,
                "WHERE `db_owner`=? AND `type`=? AND `delete`=? AND (`memo_phone`=? OR `memo_alias`=? OR `nickname`=?)",
                owner(), TYPE_FRIEND, false, keyword, keyword, keyword);
    }

    /** The system notice channel, or a new unsaved one when there is none. */
    public static ChannelDB getSystemChannel() {
        ChannelDB channel = selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `type`=?", owner(), TYPE_SYSTEM);
        if (channel == null) {
            channel = new ChannelDB();
            channel.setType(TYPE_SYSTEM);
            channel.setDb_owner(owner());
        }
        return channel;
    }

    public static void deleteChannel(int channelId) {
        exec("DELETE FROM `ChannelDB` WHERE `db_owner`=? AND `id`=?", owner(), channelId);
    }

    /** Drops what is left of a channel: its messages and its pending unread ids. */
    public static void removeChannel(int channelId) {
        deleteChannelMessages(channelId);
        synchronized (unreadIds) {
            unreadIds.remove(unreadKey(channelId));
        }
    }

    public static void deleteChannelMessages(int channelId) {
        exec("DELETE FROM `MessageDB` WHERE `db_owner`=? AND `channel_id`=?", owner(), channelId);
    }

    /** Drops a friend's channel and its messages. */
    public static void deleteFriend(int channelId) {
        deleteChannel(channelId);
        removeChannel(channelId);
    }

    /** Clears the chat data: every message, and every channel off the home list with no preview. */
    public static void clearAll() {
        exec("DELETE FROM `MessageDB` WHERE `db_owner`=?", owner());
        exec("UPDATE `ChannelDB` SET `isPushNew`=?, `unread_msg_count`=?, `last_msg`=?, `sendingCid`=NULL WHERE `db_owner`=?",
                false, 0, "", owner());
        synchronized (unreadIds) {
            unreadIds.clear();
        }
    }

    /** The newest update time among the stored channels, "" when there is none. */
    public static String getLastUpdatedAt() {
        ChannelDB latest = selectOne(ChannelDB.class,
                "WHERE `db_owner`=? AND `updated_at` IS NOT NULL ORDER BY `updated_at` DESC", owner());
        return latest == null ? "" : latest.getUpdated_at();
    }

    /** The unread count of the home list; muted channels show a dot instead and do not count. */
    public static int getUnreadCount() {
        int count = 0;
        for (ChannelDB channel : getAllChannels()) {
            if (!channel.isMuted()) {
                count += channel.getUnread_msg_count();
            }
        }
        return count;
    }

    /** Puts the logged-in user's new avatar on the user's stored messages and account row. */
    public static void updateAvatar(int userId, String avatar) {
        exec("UPDATE `MessageDB` SET `avatar`=? WHERE `db_owner`=? AND `user_id`=?", avatar, owner(), userId);
        exec("UPDATE `User` SET `avatar`=? WHERE `id`=?", avatar, userId);
    }

    /** Puts the logged-in user's current nickname and avatar on the user's stored rows. */
    public static void updateUser(int userId) {
        exec("UPDATE `MessageDB` SET `nickname`=?, `avatar`=? WHERE `db_owner`=? AND `user_id`=?",
                UserUtil.getNickname(), UserUtil.getAvatar(), owner(), userId);
        exec("UPDATE `User` SET `nickname`=?, `avatar`=? WHERE `id`=?",
                UserUtil.getNickname(), UserUtil.getAvatar(), userId);
    }

    /** Stores any model through its table adapter. */
    public static <T extends BaseDbModel<?>> void save(Class<T> table, T model) {
        FlowManager.getModelAdapter(table).save(model);
    }

    // ---------------------------------------------------------------------------------------------
    // Messages

    public static void saveMessage(MessageDB message) {
        prepareMessage(message);
        message.save();
    }

    public static void saveMessages(List<MessageDB> messages) {
        if (messages == null) {
            return;
        }
        DatabaseWrapper db = db();
        db.beginTransaction();
        try {
            for (MessageDB message : messages) {
                saveMessage(message);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Replaces the stored copy of a message (same cid) with the given one. */
    public static void updateMessage(MessageDB message) {
        prepareMessage(message);
        message.update();
    }

    public static boolean containsMessage(MessageDB message) {
        if (message.getCid() != null) {
            return getMessageByCid(message.getCid()) != null;
        }
        return message.getId() != 0 && selectOne(MessageDB.class,
                "WHERE `db_owner`=? AND `channel_id`=? AND `id`=?", owner(), message.getChannel_id(), message.getId()) != null;
    }

    public static MessageDB getMessageByCid(String cid) {
        return selectOne(MessageDB.class, "WHERE `db_owner`=? AND `cid`=?", owner(), cid);
    }

    public static void deleteMessage(String cid) {
        exec("DELETE FROM `MessageDB` WHERE `db_owner`=? AND `cid`=?", owner(), cid);
    }

    /**
     * A page of a channel's messages, oldest first: with before 0 the newest ones, otherwise the
     * ones created before that time.
     */
    public static List<MessageDB> getMessages(int channelId, long beforeCreateMillis, int limit) {
        List<MessageDB> page;
        if (beforeCreateMillis == 0) {
            page = select(MessageDB.class,
                    "WHERE `db_owner`=? AND `channel_id`=? ORDER BY `createMillis` DESC LIMIT ?",
                    owner(), channelId, limit);
        } else {
            page = select(MessageDB.class,
                    "WHERE `db_owner`=? AND `channel_id`=? AND `createMillis`<? ORDER BY `createMillis` DESC LIMIT ?",
                    owner(), channelId, beforeCreateMillis, limit);
        }
        Collections.reverse(page);
        return page;
    }

    /** The channel's message with the highest server id, or null. */
    public static MessageDB getLatestMessage(int channelId) {
        return selectOne(MessageDB.class, "WHERE `db_owner`=? AND `channel_id`=? AND `id`>? ORDER BY `id` DESC",
                owner(), channelId, 0);
    }

    /** The newest remaining message of a channel other than the given cid, or null. */
    public static MessageDB getLastMessage(int channelId, String excludeCid) {
        return selectOne(MessageDB.class,
                "WHERE `db_owner`=? AND `channel_id`=? AND (`cid` IS NULL OR `cid`<>?) ORDER BY `createMillis` DESC",
                owner(), channelId, excludeCid == null ? "" : excludeCid);
    }

    /** The stored message just before msgId (by server id) in the channel, or null. */
    public static MessageDB getPrevMessage(int channelId, int msgId) {
        return selectOne(MessageDB.class,
                "WHERE `db_owner`=? AND `channel_id`=? AND `id`>? AND `id`<? ORDER BY `id` DESC",
                owner(), channelId, 0, msgId);
    }

    public static MessageDB getPreviousMessage(int channelId, int msgId) {
        return getPrevMessage(channelId, msgId);
    }

    /** Messages still marked as sending, oldest first, to be sent again after a sync. */
    public static List<MessageDB> getUnsentMessages() {
        return select(MessageDB.class, "WHERE `db_owner`=? AND `sending`=? ORDER BY `createMillis`", owner(), true);
    }

    /** The uploaded files of a channel's pictures, oldest first. */
    public static List<String> getImageFiles(int channelId) {
        List<String> files = new ArrayList<>();
        for (MessageDB message : select(MessageDB.class,
                "WHERE `db_owner`=? AND `channel_id`=? AND `type`=? AND `file` IS NOT NULL ORDER BY `createMillis`",
                owner(), channelId, TYPE_IMAGE)) {
            files.add(message.getFile());
        }
        return files;
    }

    /**
     * Takes the unread message ids channel:open reported and keeps those not stored yet, newest
     * first, for getUnreadIds. onOpened when none is missing, onFailed when some are to be fetched.
     */
    public static void checkUnread(int channelId, List<Integer> ids, OpenCallback callback) {
        Set<Integer> stored = new HashSet<>();
        for (MessageDB message : select(MessageDB.class, "WHERE `db_owner`=? AND `channel_id`=?", owner(), channelId)) {
            stored.add(message.getId());
        }
        List<Integer> missing = new ArrayList<>();
        if (ids != null) {
            for (Integer id : ids) {
                if (id != null && !stored.contains(id) && !missing.contains(id)) {
                    missing.add(id);
                }
            }
        }
        Collections.sort(missing, Collections.reverseOrder());
        synchronized (unreadIds) {
            unreadIds.put(unreadKey(channelId), missing);
        }
        if (missing.isEmpty()) {
            callback.onOpened();
        } else {
            callback.onFailed();
        }
    }

    /** The unread ids of a channel still to be fetched, newest first (a copy). */
    public static List<Integer> getUnreadIds(int channelId) {
        synchronized (unreadIds) {
            List<Integer> ids = unreadIds.get(unreadKey(channelId));
            return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
        }
    }

    public static void deleteUnread(int channelId, Integer msgId) {
        synchronized (unreadIds) {
            List<Integer> ids = unreadIds.get(unreadKey(channelId));
            if (ids != null) {
                ids.remove(msgId);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Friend requests

    public static void saveFriendRequest(FriendRequestDB request) {
        request.setDb_owner(owner());
        request.save();
    }

    public static FriendRequestDB getFriendRequest(int id) {
        return selectOne(FriendRequestDB.class, "WHERE `db_owner`=? AND `id`=?", owner(), id);
    }

    /**
     * The friend requests of the last three days, or the older ones. A request expires three days
     * after it is sent, so the recent ones are those not expired yet.
     */
    public static List<FriendRequestDB> getFriendRequests(boolean olderThanThreeDays) {
        List<FriendRequestDB> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (FriendRequestDB request : select(FriendRequestDB.class, "WHERE `db_owner`=? ORDER BY `id` DESC", owner())) {
            long expireAt = toMillis(request.getExpire_at(), now + THREE_DAYS_MILLIS);
            if ((expireAt <= now) == olderThanThreeDays) {
                result.add(request);
            }
        }
        return result;
    }

    /** Marks every stored request as seen, so none counts as new. */
    public static void markFriendRequestsRead() {
        FriendRequestDB newest = selectOne(FriendRequestDB.class, "WHERE `db_owner`=? ORDER BY `id` DESC", owner());
        if (newest != null) {
            PreferenceHelper.putString(KEY_FRIEND_REQUEST_READ + owner(), String.valueOf(newest.getId()));
        }
    }

    /** Pending requests that arrived after the list was last seen. */
    public static int countNewFriendRequests() {
        int readId;
        try {
            readId = Integer.parseInt(PreferenceHelper.getString(KEY_FRIEND_REQUEST_READ + owner(), "0"));
        } catch (NumberFormatException e) {
            readId = 0;
        }
        return select(FriendRequestDB.class, "WHERE `db_owner`=? AND `status`=? AND `id`>?",
                owner(), STATUS_PENDING, readId).size();
    }

    public static int getNewFriendRequestCount() {
        return countNewFriendRequests();
    }

    public static void deleteFriendRequest(int id) {
        exec("DELETE FROM `FriendRequestDB` WHERE `db_owner`=? AND `id`=?", owner(), id);
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private static int owner() {
        return UserUtil.getId();
    }

    private static String unreadKey(int channelId) {
        return owner() + "_" + channelId;
    }

    private static DatabaseWrapper db() {
        return FlowManager.getDatabase().getWritableDatabase();
    }

    private static ChannelDB findChannel(int channelId) {
        return selectOne(ChannelDB.class, "WHERE `db_owner`=? AND `id`=?", owner(), channelId);
    }

    /** Fills the owner and, when missing, the creation time the pages are ordered by. */
    private static void prepareMessage(MessageDB message) {
        message.setDb_owner(owner());
        if (message.getCreateMillis() == 0) {
            message.setCreateMillis(toMillis(message.getCreated_at(), System.currentTimeMillis()));
        }
    }

    private static long toMillis(String isoTime, long fallback) {
        if (TextUtils.isEmpty(isoTime)) {
            return fallback;
        }
        try {
            return new DateTime(isoTime).getMillis();
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static <T> List<T> select(Class<T> table, String clause, Object... args) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        return adapter.queryList("SELECT * FROM " + adapter.getTableName() + " " + clause, toArgs(args));
    }

    private static <T> T selectOne(Class<T> table, String clause, Object... args) {
        List<T> rows = select(table, clause + " LIMIT 1", args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void exec(String sql, Object... args) {
        DatabaseStatement statement = db().compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof Boolean) {
                    statement.bindLong(i + 1, (Boolean) arg ? 1L : 0L);
                } else if (arg instanceof Number) {
                    statement.bindLong(i + 1, ((Number) arg).longValue());
                } else {
                    statement.bindString(i + 1, arg.toString());
                }
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private static String[] toArgs(Object... args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return strings;
    }
}
