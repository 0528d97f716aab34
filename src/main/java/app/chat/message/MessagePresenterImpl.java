/*
 * Drives a chat channel through the SocketClient instance. Requests are emitted as map payloads,
 * and replies are parsed with Gson, stored through ChannelRepository and pushed back to the bound
 * MessageView. openChannel passes the server's id list to checkUnread, while loadUnreadMessages
 * fetches and saves messages and then reads a page from local storage. Image messages are uploaded
 * before sendMessage emits them, either singly or in sequence through sendMessagesInOrder.
 */
package app.chat.message;

import android.util.Log;

import app.util.ErrorCodeMapper;
import app.chat.client.mvp.BasePresenterImpl;

import app.common.UploadManager;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;

import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessagePresenterImpl extends BasePresenterImpl<MessageView>
    implements MessagePresenter {
  public MessagePresenterImpl(MessageView view) {
    super(view);
  }

  @Override public void openChannel(int channelId) {
    // Without a connection nothing is emitted; only the loading state is cleared.
    if (!SocketClient.getInstance().isConnected()) {
      view.hideLoading();
      return;
    }
    Map map = new HashMap();
    map.put("channelId", channelId);

    SocketClient.getInstance()
        .emit("channel:open", map, new ResultCallback() {
          @Override public void onSuccess(String data) {
            List<Integer> ids = new Gson().fromJson(data, new TypeToken<List<Integer>>() {}.getType());
            ChannelRepository.checkUnread(channelId, ids, new ChannelRepository.OpenCallback() {
              @Override public void onOpened() {
                view.hideLoading();
              }

              @Override public void onFailed() {
                view.showOpenFailed();
              }
            });
          }

          @Override public void onFailure(String errorCode, String errorMsg) {
            view.hideLoading();
            ErrorCodeMapper.getInstance().showError(errorMsg);
          }
        });
  }

  @Override public void loadUnreadMessages(int channelId, List<Integer> ids, MessageDB firstMsg,
      boolean isFirst, int limit) {
    // An empty id list ends the load here, with no request sent.
    if (ids.size() == 0) {
      view.hideLoading();
      return;
    }

    Map map = new HashMap();
    map.put("channelId", channelId);
    map.put("ids", ids);
    SocketClient.getInstance()
        .emit("message:getUnread", map, new ResultCallback() {
          @Override public void onSuccess(String data) {
            List<MessageDB> messageDBs =
                new Gson().fromJson(data, new TypeToken<List<MessageDB>>() {}.getType());

            // An empty reply leaves nothing to save or show, so only the loading state is hidden.
            if (messageDBs.size() == 0) {
              view.hideLoading();
              return;
            }
            ChannelRepository.saveMessages(messageDBs);

            List<MessageDB> messageList = new ArrayList<>();
            // With an anchor, the page is the messages before it, oldest first, and the anchor
            // itself is not included. Without an anchor, getMessages supplies the page.
            if (firstMsg != null) {
              loadPreviousMessages(firstMsg.getId(), messageList, channelId, limit);
              view.showMessages(messageList, isFirst);
            } else {
              view.showMessages(ChannelRepository.getMessages(channelId, 0L, limit), isFirst);
            }
          }

          @Override public void onFailure(String errorCode, String errorMsg) {
            ErrorCodeMapper.getInstance().showError(errorMsg);
            view.showUnreadError();
          }
        });
  }

  // Walks back from msgId, prepending earlier messages of the channel until limit is reached.
  public final List<MessageDB> loadPreviousMessages(int msgId, List<MessageDB> messageList, int channelId,
      int limit) {
    // Each call adds one message, so the recursion is at most limit deep. Example: with limit 3
    // and msgId 10, where the repository gives 8 before 10, 5 before 8 and 2 before 5, the list
    // grows [8], then [5, 8], then [2, 5, 8], and this check then returns it.
    if (messageList.size() >= limit) {
      return messageList;
    }
    MessageDB preMsg = ChannelRepository.getPreviousMessage(channelId, msgId);
    if (preMsg == null) {
      return messageList;
    }
    Log.d(TAG, "preMsg--->" + preMsg.getContent());
    // Inserting at index 0 keeps the list oldest first.
    messageList.add(0, preMsg);
    return loadPreviousMessages(preMsg.getId(), messageList, channelId, limit);
  }

  @Override public void uploadAndSend(MessageDB message) {
    UploadManager.uploadMessageImage(message.getUploadFile(), new UploadManager.UploadCallback() {
      @Override public void onSuccess(String url) {
        message.setFile(url);
        message.save();
        sendMessage(message);
      }

      @Override public void onFailure(String errorMessage) {
        // A failed upload is only logged; the message is not sent.
        Logger.t(TAG).e(errorMessage);
      }
    });
  }

  @Override public void sendAllMessages(List<MessageDB> messages) {
    // A fresh list tracks progress, and its size is the index of the next message to upload.
    sendMessagesInOrder(messages, new ArrayList<MessageDB>());
  }

  @Override public void requestFriend(String uid, int friendId, String msg) {
    Map map = new HashMap();
    map.put("toId", friendId);
    map.put("message", msg);
    // The alias is attached only when uid is given. It is read from preferences under the current
    // user's uid followed by uid and "alias", and is empty when not found. Example: a current uid
    // "7" and a uid "42" give the key "742alias".
    if (uid != null) {
      String remark =
          PreferenceHelper.getString(UserUtil.getUid() + uid + "alias", "");
      map.put("memo_alias", remark);
    }

    SocketClient.getInstance().emit("friend:request:send", map, new ResultCallback() {
      @Override public void onSuccess(String data) {
        view.showFriendRequestSent();
      }

      @Override public void onFailure(String errorCode, String errorMsg) {
        ErrorCodeMapper.getInstance().showError(errorMsg);
      }
    });
  }

  @Override public void stopTyping(int channelId) {
    ChannelDB channelDB = ChannelRepository.getChannel(channelId);
    // Typing events are only sent for channels of type "d".
    if (channelDB == null || !"d".equals(channelDB.getType())) {
      return;
    }

    Map map = new HashMap();
    Map channelMap = new HashMap();
    channelMap.put("channelId", channelId);
    // The channel id is nested under a "user" key, not sent at the top level.
    map.put("user", channelMap);

    SocketClient.getInstance().emit("typing:stop", map, null);
  }

  @Override public void startTyping(int channelId) {
    ChannelDB channelDB = ChannelRepository.getChannel(channelId);
    if (channelDB == null || !"d".equals(channelDB.getType())) {
      return;
    }
    Map map = new HashMap();
    Map channelMap = new HashMap();
    channelMap.put("channelId", channelId);
    map.put("user", channelMap);

    SocketClient.getInstance().emit("typing:start", map, null);
  }

  @Override public void closeChannel(int channelId) {
    Map map = new HashMap();
    map.put("channelId", channelId);
    // Closing is fire and forget: with no callback, neither success nor failure reaches the view.
    SocketClient.getInstance().emit("channel:close", map, null);
  }

  @Override public void sendMessage(MessageDB message) {
    Map map = new HashMap();
    map.put("cid", message.getCid());
    map.put("channelId", message.getChannel_id());
    map.put("content", message.getContent());
    map.put("file", message.getFile());

    SocketClient.getInstance()
        .emit("message:send", map, new ResultCallback() {
          @Override public void onSuccess(String data) {
            view.showSentMessage(message);
          }

          @Override public void onFailure(String errorCode, String errorMsg) {
            // On failure the local copy is flagged deleted and no longer sending, and it is saved
            // before the view is told, with cid passed along.
            message.setDelete(true);
            message.setSending(false);
            message.save();
            view.showSendError(errorCode, errorMsg, message.getCid());
          }
        });
  }

  // Uploads and sends the messages one after another, pausing briefly between them.
  public final void sendMessagesInOrder(final List<MessageDB> messageDBs,
      final List<MessageDB> sentMessages) {
    // sentMessages.size() picks the next message, so messageDBs must be non-empty and longer than
    // sentMessages.
    final MessageDB message = messageDBs.get(sentMessages.size());
    UploadManager.uploadMessageImage(message.getUploadFile(), new UploadManager.UploadCallback() {
      @Override public void onSuccess(String url) {
        message.setFile(url);
        message.save();
        sentMessages.add(message);
        try {
          // The 600 ms pause before each send spaces out the emits, and it blocks whichever thread
          // runs this callback.
          Thread.sleep(600);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        // The next upload starts without waiting for this send's reply. Example with three
        // messages: indexes 0, 1 and 2 are handled in turn, and after the third the count equals
        // 3, so the chain stops.
        sendMessage(message);
        if (sentMessages.size() == messageDBs.size()) {
          return;
        }
        sendMessagesInOrder(messageDBs, sentMessages);
      }

      @Override public void onFailure(String errorMessage) {
        // A failed upload ends the chain, so the messages after it are neither uploaded nor sent.
        Logger.t(TAG).e(errorMessage);
      }
    });
  }
}
