package app.model;

/**
 * Public mutable field; getChannelId returns whatever value was last assigned.
 */
public class GroupExitedEvent {

    public int channelId;

    public GroupExitedEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
