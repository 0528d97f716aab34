/*
 * Screen-side callbacks for channel members: the member list and the outcome of adding users.
 */
package app.channel.member;

import app.chat.client.mvp.BaseMvpView;

import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelMemberUi extends BaseMvpView {

  void showMembers(List<ChannelDB> members);

  void showAddError();

  void showAddSuccess();
}
