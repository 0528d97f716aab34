/*
 * Carries an opened channel's id; the field is public and reassignable.
 */
package app.model;

public class ChannelOpenedEvent {

    public int channelId;

    public ChannelOpenedEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

}
