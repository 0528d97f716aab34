/*
 * Presenter contract: the screen sends a request, and the model reports completion through
 * notifyDone.
 */
package app.friend.request;

import com.client.core.base.BasePresenter;

public interface FriendRequestPresenter extends BasePresenter {
    void sendRequest(String memo, int friendId, String reason);
    void notifyDone();
}
