/*
 * Model side of friend request replies, which receives the id and status once a reply is accepted.
 */
package app.friend.reply;

import app.client.chat.base.BaseView;

public interface FriendRequestReplyModel extends BaseView {
    void replyFriendRequest(int id, String status);
}
