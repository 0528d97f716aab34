/*
 * Wraps a single ChannelDB reference, which is reachable both through the public field and through
 * a getter.
 */
package app.model;

import com.galnenia.factory.db.ChannelDB;

public class ChannelHolder {

    public ChannelDB channel;

    public ChannelHolder(ChannelDB channel) {
        this.channel = channel;
    }

    public ChannelDB getChannel() {
        return channel;
    }
}
