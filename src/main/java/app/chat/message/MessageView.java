/*
 * Two-way chat contract. The request methods are forwarded to the presenter, and the show methods
 * carry the presenter's results on to the screen.
 */
package app.chat.message;

import app.chat.client.mvp.BasePresenter;

import com.galnenia.factory.db.MessageDB;

import java.util.List;

public interface MessageView extends BasePresenter {
  void openChannel(int channelId);

  /**
   * firstMsg may be null, limit caps the page, and an empty ids list loads nothing.
   */
  void loadUnreadMessages(int channelId, List<Integer> ids, MessageDB firstMsg, boolean isFirst,
      int limit);

  void showMessages(List<MessageDB> messageList, boolean isFirst);

  void sendMessage(MessageDB message);

  void sendAllMessages(List<MessageDB> messageItem);

  void closeChannel(int channelId);

  void showSendError(String code, String message, String cid);

  void stopTyping(int channelId);

  void requestFriend(String uid, int friendId, String msg);

  void showFriendRequestSent();

  void startTyping(int channelId);

  void showOpenFailed();

  void showSentMessage(MessageDB message);

  void uploadAndSend(MessageDB message);

  void showUnreadError();
}
