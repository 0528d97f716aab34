package app.model;

/**
 * The request message, read through getMessage.
 */
public class FriendRequestEvent {

    public String message;

    public FriendRequestEvent(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }
}
