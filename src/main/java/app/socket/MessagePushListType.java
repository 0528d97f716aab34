/*
 * Gives Gson the full generic type List<MessagePushEntity>, so SocketClient can parse new message
 * pushes into entities.
 */
package app.socket;

import com.galnenia.factory.entity.MessagePushEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MessagePushListType extends TypeToken<List<MessagePushEntity>> {
    public MessagePushListType(SocketClient client) {
    }
}
