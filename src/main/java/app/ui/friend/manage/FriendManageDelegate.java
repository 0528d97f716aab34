/*
 * Forwards friend-management requests (remove a friend, set the blacklist flag) to
 * FriendManagePresenter. It relays the presenter's results, a finished removal and error messages,
 * to the model. The presenter field is typed FriendManageViewContract, and this delegate
 * implements FriendManagePresenterContract, which the presenter calls back into.
 */
package app.ui.friend.manage;

import app.base.BaseDelegate;

public class FriendManageDelegate extends BaseDelegate<FriendManageModelContract, FriendManageViewContract> implements FriendManagePresenterContract {

    public FriendManageDelegate(FriendManageModelContract model) {
        super(model);
    }

    @Override
    public void removeFriend(int channelId) {
        presenter.removeFriend(channelId);
    }

    @Override
    public void onRemoveSuccess() {
        model.onRemoveSuccess();
    }

    @Override
    public FriendManageViewContract createPresenter() {
        return new FriendManagePresenter(this);
    }

    @Override
    public void showError(String message) {
        model.showError(message);
    }

    @Override
    public void setBlacklisted(int channelId, boolean blacklisted) {
        presenter.setBlacklisted(channelId, blacklisted);
    }
}
