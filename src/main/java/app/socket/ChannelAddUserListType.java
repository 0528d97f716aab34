/*
 * Gives Gson the full generic type List<ChannelPushAddUserEntity>, so SocketClient can parse
 * channel add-user pushes into entities.
 */
package app.socket;

import com.galnenia.factory.entity.ChannelPushAddUserEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChannelAddUserListType extends TypeToken<List<ChannelPushAddUserEntity>> {
    public ChannelAddUserListType(SocketClient client) {
    }
}
