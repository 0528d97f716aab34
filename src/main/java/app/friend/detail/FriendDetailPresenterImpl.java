/*
 * Presenter for friend detail that only passes its view to BasePresenterImpl and has no behaviour
 * of its own.
 */
package app.friend.detail;

import app.client.chat.base.BasePresenterImpl;

public class FriendDetailPresenterImpl extends BasePresenterImpl<FriendDetailView> implements FriendDetailPresenter {
    public FriendDetailPresenterImpl(FriendDetailView friendDetailView) {
        super(friendDetailView);
    }
}
