/*
 * Callbacks the group-creation presenter uses to report a created channel or an error message to
 * the screen.
 */
package app.channel.group;

import com.client.core.base.BaseView;
import com.galnenia.factory.db.ChannelDB;

public interface ChannelGroupPresenterView extends BaseView {
    void notifyGroupCreated(ChannelDB channel);
    void notifyError(String msg);
}
