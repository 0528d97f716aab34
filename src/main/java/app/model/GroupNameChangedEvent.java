package app.model;

/**
 * Carries the new group name and the id of its channel.
 */
public class GroupNameChangedEvent {

    public String name;
    public int channelId;

    public GroupNameChangedEvent(String name, int channelId) {
        this.name = name;
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }
}
