/*
 * Built from a channel, but the type declares no fields or getters.
 */
package app.model;

import com.galnenia.factory.db.ChannelDB;

public class GroupCreatedEvent {
    public GroupCreatedEvent(ChannelDB channel) {
    }
}
