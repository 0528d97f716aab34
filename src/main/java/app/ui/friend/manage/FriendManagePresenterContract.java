/*
 * Methods the friend delegate implements: the two friend actions it forwards, plus the removal and
 * error callbacks the presenter invokes.
 */
package app.ui.friend.manage;

import app.base.BasePresenter;

public interface FriendManagePresenterContract extends BasePresenter {
    void setBlacklisted(int channelId, boolean block);

    void removeFriend(int channelId);

    void onRemoveSuccess();

    void showError(String message);
}
