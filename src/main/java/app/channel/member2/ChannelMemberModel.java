/*
 * Model contract for removing users from a channel and for loading that channel's user list.
 */
package app.channel.member2;

import com.client.core.base.BaseModel;

import java.util.List;

public interface ChannelMemberModel extends BaseModel {
    void removeUsers(int id, List<Integer> users);
    void loadUsers(int channelId, boolean getAll);
}
