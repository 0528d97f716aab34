/*
 * Screen callbacks for a chat channel: message pages, send outcomes, friend request confirmation,
 * and open or unread failures.
 */
package app.chat.message;

import app.chat.client.mvp.BaseMvpView;

import com.galnenia.factory.db.MessageDB;

import java.util.List;

public interface MessageUi extends BaseMvpView {
  /**
   * isFirst arrives unchanged from the loadUnreadMessages call.
   */
  void showMessages(List<MessageDB> messageList, boolean isFirst);

  /**
   * code is the failure code; cid names the failed message.
   */
  void showSendError(String code, String message, String cid);

  void showSentMessage(MessageDB message);

  void showFriendRequestSent();

  void showOpenFailed();

  void showUnreadError();

  void showNotice(String timestamp, String cid);
}
