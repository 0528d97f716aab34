/*
 * Connects the chat screen to MessagePresenterImpl. Request methods forward unchanged to the
 * presenter built in createPresenter, and show methods forward that presenter's results to the ui.
 * It keeps no fields of its own and uses only the inherited presenter and ui.
 */
package app.chat.message;

import app.chat.client.mvp.BaseViewImpl;

import com.galnenia.factory.db.MessageDB;

import java.util.List;

public class MessageViewDelegate extends BaseViewImpl<MessageUi, MessagePresenter>
    implements MessageView {
  public MessageViewDelegate(MessageUi ui) {
    super(ui);
  }

  @Override public MessagePresenter createPresenter() {
    // Passing this routes the presenter's view callbacks back through this delegate.
    return new MessagePresenterImpl(this);
  }

  @Override public void openChannel(int channelId) {
    presenter.openChannel(channelId);
  }

  @Override public void stopTyping(int channelId) {
    presenter.stopTyping(channelId);
  }

  @Override public void closeChannel(int channelId) {
    presenter.closeChannel(channelId);
  }

  @Override public void startTyping(int channelId) {
    presenter.startTyping(channelId);
  }

  @Override public void sendAllMessages(List<MessageDB> messages) {
    // The list is handed over as is; the presenter reads it by index, so it must not be empty.
    presenter.sendAllMessages(messages);
  }

  @Override public void requestFriend(String uid, int friendId, String msg) {
    presenter.requestFriend(uid, friendId, msg);
  }

  @Override public void showFriendRequestSent() {
    ui.showFriendRequestSent();
  }

  @Override public void showMessages(List<MessageDB> messageList, boolean isFirst) {
    ui.showMessages(messageList, isFirst);
  }

  @Override public void loadUnreadMessages(int channelId, List<Integer> ids, MessageDB firstMsg,
      boolean isFirst, int limit) {
    // All five arguments pass through unchanged; the presenter decides loading and paging.
    presenter.loadUnreadMessages(channelId, ids, firstMsg, isFirst, limit);
  }

  @Override public void showOpenFailed() {
    ui.showOpenFailed();
  }

  @Override public void showUnreadError() {
    ui.showUnreadError();
  }

  @Override public void uploadAndSend(MessageDB message) {
    // Uploads the message's file before sending, unlike sendMessage, which emits at once.
    presenter.uploadAndSend(message);
  }

  @Override public void sendMessage(MessageDB message) {
    presenter.sendMessage(message);
  }

  @Override public void showSentMessage(MessageDB message) {
    ui.showSentMessage(message);
  }

  @Override public void showSendError(String code, String message, String cid) {
    ui.showSendError(code, message, cid);
  }
}
