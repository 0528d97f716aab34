package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.ChannelPushRemoveEntity;

import java.util.List;

/**
 * Holds the List<ChannelPushRemoveEntity> type for parsing "channel:push-removeUser" payloads.
 */
public class ChannelRemoveUserListType extends a_2<List<ChannelPushRemoveEntity>> {
    public ChannelRemoveUserListType(SocketClient client) {
    }
}
