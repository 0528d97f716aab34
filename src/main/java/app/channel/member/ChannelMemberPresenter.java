/*
 * Presenter contract for channel members: loading the member list and adding users.
 */
package app.channel.member;

import app.chat.client.mvp.BaseMvpPresenter;

import java.util.List;

public interface ChannelMemberPresenter extends BaseMvpPresenter {
  void loadMembers(int id, boolean isChannel);

  void addMembers(int channelId, List<Integer> userIds);
}
