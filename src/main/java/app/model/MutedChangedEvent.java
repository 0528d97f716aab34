package app.model;

/**
 * Constructor takes the channel id before the muted flag, reverse of field order.
 */
public class MutedChangedEvent {

    public boolean muted;
    public int channelId;

    public MutedChangedEvent(int channelId, boolean muted) {
        this.muted = muted;
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean isMuted() {
        return muted;
    }
}
