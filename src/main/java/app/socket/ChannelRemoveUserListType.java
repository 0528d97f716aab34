/*
 * Gives Gson the full generic type List<ChannelPushRemoveEntity>, so SocketClient can parse
 * channel remove-user pushes.
 */
package app.socket;

import com.galnenia.factory.entity.ChannelPushRemoveEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChannelRemoveUserListType extends TypeToken<List<ChannelPushRemoveEntity>> {
    public ChannelRemoveUserListType(SocketClient client) {
    }
}
