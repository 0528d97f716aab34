/*
 * Presenter contract for a chat channel: opening and closing it, loading unread history, sending
 * or uploading messages, typing signals and friend requests.
 */
package app.chat.message;

import app.chat.client.mvp.BaseMvpPresenter;

import com.galnenia.factory.db.MessageDB;

import java.util.List;

public interface MessagePresenter extends BaseMvpPresenter {
  void openChannel(int channelId);

  /**
   * firstMsg may be null, and limit caps the page size.
   */
  void loadUnreadMessages(int channelId, List<Integer> ids, MessageDB firstMsg, boolean isFirst,
      int limit);

  void sendMessage(MessageDB message);

  void sendAllMessages(List<MessageDB> messageItem);

  void closeChannel(int channelId);

  void stopTyping(int channelId);

  void uploadAndSend(MessageDB message);

  void requestFriend(String uid, int friendId, String msg);

  void startTyping(int channelId);
}
