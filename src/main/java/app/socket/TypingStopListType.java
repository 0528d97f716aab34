/*
 * Gives Gson the full generic type List<TypingEntity> for typing-stop pushes handled by
 * SocketClient.
 */
package app.socket;

import com.galnenia.factory.entity.TypingEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TypingStopListType extends TypeToken<List<TypingEntity>> {
    public TypingStopListType(SocketClient client) {
    }
}
