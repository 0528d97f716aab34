/*
 * Declares the model contract for creating a group channel from a list of user ids.
 */
package app.channel.group;

import com.client.core.base.BaseModel;

import java.util.List;

public interface ChannelGroupModel extends BaseModel {
    void createGroup(List<Integer> ids);
}
