package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.MessagePushEntity;

import java.util.List;

/**
 * Holds the List<MessagePushEntity> type for parsing "message:push" payloads.
 */
public class MessagePushListType extends a_2<List<MessagePushEntity>> {
    public MessagePushListType(SocketClient client) {
    }
}
