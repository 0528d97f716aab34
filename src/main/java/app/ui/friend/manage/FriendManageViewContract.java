/*
 * Friend actions the presenter implements: setting a blacklist flag and removing a friend, both
 * keyed by channel id.
 */
package app.ui.friend.manage;

import app.base.BasePresenterContract;

public interface FriendManageViewContract extends BasePresenterContract {
    void setBlacklisted(int channelId, boolean block);
    void removeFriend(int channelId);

}
