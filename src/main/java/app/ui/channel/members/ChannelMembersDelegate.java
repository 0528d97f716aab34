/*
 * Bridges the channel-members screen and its presenter. Requests from the screen (load members,
 * mute, remove) go to the presenter. Results the presenter reports back (member list, mute state,
 * removal done) go to the model side. The model and presenter fields come from BaseDelegate, and
 * createPresenter supplies a ChannelMembersPresenter bound to this delegate.
 */
package app.ui.channel.members;

import app.base.BaseDelegate;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class ChannelMembersDelegate extends BaseDelegate<ChannelMembersModelContract,ChannelMembersPresenterContract> implements ChannelMembersViewContract{

    public ChannelMembersDelegate(ChannelMembersModelContract model) {
        super(model);
    }

    @Override
    public void loadUsers(int channelId, boolean isAll) {
        presenter.loadUsers(channelId,isAll);
    }

    @Override
    public void setMuted(int channelId, boolean isMuted) {
        presenter.setMuted(channelId,isMuted);
    }

    @Override
    public void onUsersRemoved() {
        model.onUsersRemoved();
    }

    @Override
    public void showMembers(List<ChannelDB> members) {
        model.showMembers(members);
    }


    @Override
    public void removeUsers(int channelId) {
        presenter.removeUsers(channelId);
    }

    @Override
    public ChannelMembersPresenterContract createPresenter() {
        return new ChannelMembersPresenter(this);
    }

    @Override
    public void showMuted(boolean muted) {
        model.showMuted(muted);
    }
}
