/*
 * Contract that sends memo requests out to the presenter and brings results back to the model.
 */
package app.friend.memo;

import app.client.chat.base.BasePresenter;

public interface FriendMemoView extends BasePresenter {
    void updateFriendMemo(String memoAlias, String memoPhone, int channelId);

    void onMemoUpdated(String memoAlias);
}
