/*
 * Presenter-side contract: the screen calls createGroup, and the model reports back through
 * notifyGroupCreated or notifyError.
 */
package app.channel.group;

import com.client.core.base.BasePresenter;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelGroupView extends BasePresenter {
    void notifyGroupCreated(ChannelDB channel);
    void notifyError(String msg);
    void createGroup(List<Integer> ids);
}
