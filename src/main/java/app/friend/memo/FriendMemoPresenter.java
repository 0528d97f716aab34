/*
 * Declares the call that sends a friend's memo alias and phone for a channel.
 */
package app.friend.memo;

import app.client.chat.base.Presenter;

public interface FriendMemoPresenter extends Presenter {
    void updateFriendMemo(String memoAlias, String memoPhone, int channelId);
}
