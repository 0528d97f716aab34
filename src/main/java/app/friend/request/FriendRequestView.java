/*
 * Screen callback invoked once the friend request send has succeeded.
 */
package app.friend.request;

import com.client.core.base.BaseView;

public interface FriendRequestView extends BaseView {
    void notifyDone();
}
