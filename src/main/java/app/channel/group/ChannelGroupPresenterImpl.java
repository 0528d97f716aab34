/*
 * Sits between the screen and ChannelGroupModelImpl. createGroup forwards to the model built in
 * createModel, and the model's success and error callbacks are relayed unchanged to the view.
 */
package app.channel.group;

import com.client.core.base.BasePresenterImpl;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class ChannelGroupPresenterImpl extends BasePresenterImpl<ChannelGroupPresenterView, ChannelGroupModel> implements ChannelGroupView {

    public ChannelGroupPresenterImpl(ChannelGroupPresenterView view) {
        super(view);
    }

    @Override
    public ChannelGroupModel createModel() {
        // Passes itself so the model's socket callbacks can reach this presenter.
        return new ChannelGroupModelImpl(this);
    }

    public void createGroup(List<Integer> ids) {
        model.createGroup(ids);
    }

    public void notifyGroupCreated(ChannelDB channel) {
        view.notifyGroupCreated(channel);
    }

    public void notifyError(String msg) {
        view.notifyError(msg);
    }
}
