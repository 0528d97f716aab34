package app.model;

/**
 * Stores the message cid as passed; null is not replaced.
 */
public class MessageSentEvent {
    public String cid;

    public MessageSentEvent(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

}
