package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.FriendRequestAddNewEntity;

import java.util.List;

/**
 * Holds the List<FriendRequestAddNewEntity> type for parsing friend request pushes.
 */
public class FriendRequestListType extends a_2<List<FriendRequestAddNewEntity>> {
    public FriendRequestListType(SocketClient client) {
    }
}
