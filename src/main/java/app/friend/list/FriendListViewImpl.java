/*
 * Friend list view that passes its model to BaseViewImpl and builds a presenter bound to itself.
 */
package app.friend.list;

import app.client.chat.base.BaseViewImpl;

public class FriendListViewImpl extends BaseViewImpl<FriendListModel, FriendListPresenter> implements FriendListView {

    public FriendListViewImpl(FriendListModel friendListModel) {
        super(friendListModel);
    }

    @Override
    public FriendListPresenter createPresenter() {
        // Passing this lets the presenter reach back into this view.
        return new FriendListPresenterImpl(this);
    }
}
