/*
 * Holds one channel id unchecked; getChannelId returns the public field's current value.
 */
package app.model;

public class GroupRecordClearedEvent {

    public int channelId;

    public GroupRecordClearedEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
