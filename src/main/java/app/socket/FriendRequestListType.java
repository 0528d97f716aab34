/*
 * Gives Gson the full generic type List<FriendRequestAddNewEntity>, so SocketClient can parse new
 * friend request pushes.
 */
package app.socket;

import com.galnenia.factory.entity.FriendRequestAddNewEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FriendRequestListType extends TypeToken<List<FriendRequestAddNewEntity>> {
    public FriendRequestListType(SocketClient client) {
    }
}
