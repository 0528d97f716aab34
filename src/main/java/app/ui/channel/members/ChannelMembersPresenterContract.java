/*
 * Actions the members presenter offers: fetching the member list, removing the current user from a
 * channel and toggling channel muting.
 */
package app.ui.channel.members;

import app.base.BasePresenterContract;

public interface ChannelMembersPresenterContract extends BasePresenterContract{
    /**
     * 获取用户列表
     */
    void loadUsers(int channelId, boolean isAll);

    void removeUsers(int channelId);

    /**
     * 是否开启免打扰
     */
    void setMuted(int channelId, boolean isMuted);
}
