/*
 * Presenter for the friend list that only passes its view to BasePresenterImpl.
 */
package app.friend.list;

import app.client.chat.base.BasePresenterImpl;

public class FriendListPresenterImpl extends BasePresenterImpl<FriendListView> implements FriendListPresenter {
    public FriendListPresenterImpl(FriendListView friendListView) {
        super(friendListView);
    }
}
