/*
 * Bridges the reply flow. replyFriendRequestOffline sends the reply through the presenter, and
 * replyFriendRequest, which the presenter calls after success, passes the result to the model.
 */
package app.friend.reply;

import app.client.chat.base.BaseViewImpl;

public class FriendRequestReplyViewImpl extends BaseViewImpl<FriendRequestReplyModel, FriendRequestReplyPresenter> implements FriendRequestReplyView {
    public FriendRequestReplyViewImpl(FriendRequestReplyModel friendRequestReplyModel) {
        super(friendRequestReplyModel);
    }

    @Override
    public FriendRequestReplyPresenter createPresenter() {
        return new FriendRequestReplyPresenterImpl(this);
    }

    @Override
    public void replyFriendRequest(int id, String status) {
        model.replyFriendRequest(id, status);
    }

    @Override
    public void replyFriendRequestOffline(int id, String status) {
        // This goes to the presenter, not the model, so calling replyFriendRequest here instead
        // would bypass the server.
        presenter.replyFriendRequest(id, status);
    }
}
