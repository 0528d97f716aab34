package app.model;

/**
 * Constructor takes channelId first, then announcement, opposite to field order.
 */
public class AnnouncementChangedEvent {

    public String announcement;

    public int channelId;


    public AnnouncementChangedEvent(int channelId, String announcement) {
        this.announcement = announcement;
        this.channelId = channelId;
    }

    public String getAnnouncement() {
        return announcement;
    }
    public int getChannelId(){
        return channelId;
    }
}
