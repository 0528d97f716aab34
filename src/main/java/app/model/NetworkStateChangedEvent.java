package app.model;

/**
 * No getter exists; read or write the public status field directly.
 */
public class NetworkStateChangedEvent {

    public String status;

    public NetworkStateChangedEvent(String status) {
        this.status = status;
    }
}
