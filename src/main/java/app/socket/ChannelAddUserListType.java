package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.ChannelPushAddUserEntity;

import java.util.List;

/**
 * Holds the List<ChannelPushAddUserEntity> type for parsing "channel:push-addUser" payloads.
 */
public class ChannelAddUserListType extends a_2<List<ChannelPushAddUserEntity>> {
    public ChannelAddUserListType(SocketClient client) {
    }
}
