/*
 * Bridges the channel member UI and its presenter. Load and add requests are forwarded unchanged
 * to the presenter made by createPresenter. The show results that arrive back from that presenter
 * are passed on to the ui as they are.
 */
package app.channel.member;

import app.chat.client.mvp.BaseViewImpl;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class ChannelMemberViewDelegate extends BaseViewImpl<ChannelMemberUi, ChannelMemberPresenter>
    implements ChannelMemberView {
  public ChannelMemberViewDelegate(ChannelMemberUi ui) {
    super(ui);
  }

  @Override public ChannelMemberPresenter createPresenter() {
    // Passing this makes the presenter's view callbacks land on this delegate.
    return new ChannelMemberPresenterImpl(this);
  }

  @Override public void loadMembers(int channelId, boolean isChannel) {
    presenter.loadMembers(channelId, isChannel);
  }

  @Override public void addMembers(int channelId, List<Integer> userIds) {
    presenter.addMembers(channelId, userIds);
  }

  @Override public void showAddError() {
    ui.showAddError();
  }

  @Override public void showAddSuccess() {
    ui.showAddSuccess();
  }

  @Override public void showMembers(List<ChannelDB> members) {
    ui.showMembers(members);
  }
}
