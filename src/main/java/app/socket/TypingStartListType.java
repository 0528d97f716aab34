package app.socket;

import b.l.a.z.a_2;

import com.galnenia.factory.entity.TypingEntity;

import java.util.List;

/**
 * Holds the List<TypingEntity> type for parsing "typing:push-start" payloads.
 */
public class TypingStartListType extends a_2<List<TypingEntity>> {
    public TypingStartListType(SocketClient client) {
    }
}
