/*
 * Relays memo updates both ways. updateFriendMemo goes to the presenter, and onMemoUpdated, which
 * the presenter calls on success, goes to the model.
 */
package app.friend.memo;

import app.client.chat.base.BaseViewImpl;

public class FriendMemoViewImpl extends BaseViewImpl<FriendMemoModel, FriendMemoPresenter> implements FriendMemoView {
    public FriendMemoViewImpl(FriendMemoModel friendMemoModel) {
        super(friendMemoModel);
    }

    @Override
    public void updateFriendMemo(String memoAlias, String memoPhone, int channelId) {
        presenter.updateFriendMemo(memoAlias, memoPhone, channelId);
    }

    @Override
    public void onMemoUpdated(String memoAlias) {
        model.onMemoUpdated(memoAlias);
    }

    @Override
    public FriendMemoPresenter createPresenter() {
        // Binding the presenter to this view is what lets its success callback reach
        // onMemoUpdated.
        return new FriendMemoPresenterImpl(this);
    }
}
