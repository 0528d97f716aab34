/*
 * Callbacks the members screen implements to receive the member list, the mute state and notice
 * that a removal succeeded.
 */
package app.ui.channel.members;

import app.base.BaseModelContract;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelMembersModelContract extends BaseModelContract{
    void showMembers(List<ChannelDB> members);

    void showMuted(boolean isMuted);

    void onUsersRemoved();
}
