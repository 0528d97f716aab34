package app.model;

/**
 * Constructor order is event, then data; getters return them unchanged.
 */
public class SocketEvent {
    public String event;
    public String data;

    public SocketEvent(String event, String data) {
        this.event = event;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }
}
