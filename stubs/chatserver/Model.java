// Stands in for the app's chat server (not available): the in-memory records it keeps (users,
// channels with each member's own settings, messages, friend requests, connected sessions).
package chatserver;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Model {
    private Model() {
    }

    static final class User {
        int id;
        String uid, countryCode, phone, nickname, gender, avatar, birthdate, timezone, customStatus;
        String locale = "zh-CN";
        boolean contactVerifyRequired = true;
        boolean notifyPush = true;
        String lastLoginAt, createdAt, updatedAt;
    }

    /** One user's state in a channel. */
    static final class Member {
        final int userId;
        boolean active = true;
        /** "d" channels: this user removed the friendship. */
        boolean removed;
        boolean muted, blacklisted;
        String memoAlias, memoPhone;
        int lastReadId;
        String updatedAt;

        Member(int userId, String updatedAt) {
            this.userId = userId;
            this.updatedAt = updatedAt;
        }
    }

    static final class Channel {
        int id;
        /** "d" (two friends) or "g" (group). */
        String type;
        String name, avatar, announcement;
        int ownerId;
        String lastMsg = "";
        String lastMsgAt, updatedAt;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();

        /** The active member userId, or null. */
        Member member(int userId) {
            Member m = members.get(userId);
            return m != null && m.active ? m : null;
        }

        List<Member> active() {
            List<Member> list = new ArrayList<>();
            for (Member m : members.values()) {
                if (m.active) list.add(m);
            }
            return list;
        }

        /** "d" channels: the member that is not userId. */
        Member peer(int userId) {
            for (Member m : members.values()) {
                if (m.userId != userId) return m;
            }
            return null;
        }
    }

    static final class Message {
        int id, channelId, userId;
        String cid, type, content, file, createdAt;
        String status = "normal";
    }

    static final class FriendRequest {
        int id, fromId, toId;
        String message, memoAlias, status, createdAt, expireAt;
    }

    /** One socket connection; userId 0 until it logs in. */
    static final class Session {
        final SocketIOClient client;
        int userId;
        String token;
        /** Channels opened (channel:open) and not closed: new messages there count as read. */
        final Set<Integer> open = new HashSet<>();

        Session(SocketIOClient client) {
            this.client = client;
        }
    }
}
