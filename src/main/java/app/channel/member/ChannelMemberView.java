/*
 * Member view contract used both ways: load and add requests go to the presenter, and the show
 * callbacks come back from it.
 */
package app.channel.member;

import app.chat.client.mvp.BasePresenter;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelMemberView extends BasePresenter {
  void loadMembers(int id, boolean isChannel);

  void showMembers(List<ChannelDB> members);

  void addMembers(int channelId, List<Integer> userIds);

  void showAddError();

  void showAddSuccess();
}
