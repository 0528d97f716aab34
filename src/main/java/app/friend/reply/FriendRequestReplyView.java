/*
 * Contract with one method that starts a reply and one that reports an accepted reply.
 */
package app.friend.reply;

import app.client.chat.base.BasePresenter;

public interface FriendRequestReplyView extends BasePresenter {
    void replyFriendRequest(int id, String status);

    void replyFriendRequestOffline(int id, String status);
}
