/*
 * Gives Gson the full generic type List<TypingEntity> for typing-start pushes handled by
 * SocketClient.
 */
package app.socket;

import com.galnenia.factory.entity.TypingEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TypingStartListType extends TypeToken<List<TypingEntity>> {
    public TypingStartListType(SocketClient client) {
    }
}
