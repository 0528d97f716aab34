/*
 * Friend detail view that passes its model to BaseViewImpl and builds a presenter bound to itself.
 */
package app.friend.detail;

import app.client.chat.base.BaseViewImpl;

public class FriendDetailViewImpl extends BaseViewImpl<FriendDetailModel, FriendDetailPresenter> implements FriendDetailView {
    public FriendDetailViewImpl(FriendDetailModel friendDetailModel) {
        super(friendDetailModel);
    }

    @Override
    public FriendDetailPresenter createPresenter() {
        // Passing this lets the presenter reach back into this view.
        return new FriendDetailPresenterImpl(this);
    }
}
