/*
 * Model contract for sending a friend request with an optional memo.
 */
package app.friend.request;

import com.client.core.base.BaseModel;

public interface FriendRequestModel extends BaseModel {
    void sendRequest(String memo, int friendId, String reason);
}
