package app.model;

/**
 * Public mutable channelId; the constructor stores any int without range checks.
 */
public class RecordClearedEvent {

    public int channelId;

    public RecordClearedEvent(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
