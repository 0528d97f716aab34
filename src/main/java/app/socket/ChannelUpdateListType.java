/*
 * Gives Gson the full generic type List<ChannelPushUpdateEntity>, so SocketClient can parse
 * channel update pushes into entities.
 */
package app.socket;

import com.galnenia.factory.entity.ChannelPushUpdateEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChannelUpdateListType extends TypeToken<List<ChannelPushUpdateEntity>> {
    public ChannelUpdateListType(SocketClient client) {
    }
}
