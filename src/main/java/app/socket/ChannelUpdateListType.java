package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.ChannelPushUpdateEntity;

import java.util.List;

/**
 * Holds the List<ChannelPushUpdateEntity> type for parsing "channel:push-update" payloads.
 */
public class ChannelUpdateListType extends a_2<List<ChannelPushUpdateEntity>> {
    public ChannelUpdateListType(SocketClient client) {
    }
}
