/*
 * What the members delegate exposes: screen requests it forwards to the presenter, and the
 * presenter's result callbacks it passes on to the model.
 */
package app.ui.channel.members;

import app.base.BasePresenter;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelMembersViewContract extends BasePresenter{

    void loadUsers(int channelId, boolean isAll);

    void showMembers(List<ChannelDB> members);

    void showMuted(boolean isMuted);

    void removeUsers(int channelId);

    void setMuted(int channelId, boolean isMuted);

    void onUsersRemoved();

}
