package app.model;

/**
 * Stores any int unchecked, so negative ids are kept as given.
 */
public class FriendDeletedEvent {

    public int channelId;

    public FriendDeletedEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
