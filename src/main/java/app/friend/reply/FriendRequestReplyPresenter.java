/*
 * Declares sending a reply status for a friend request id.
 */
package app.friend.reply;

import app.client.chat.base.Presenter;

public interface FriendRequestReplyPresenter extends Presenter {
    void replyFriendRequest(int id, String status);
}
