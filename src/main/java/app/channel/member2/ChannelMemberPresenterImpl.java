/*
 * Relays member requests from the screen to ChannelMemberModelImpl and passes the results back.
 * removeUsers and loadUsers go to the model, while notifyRemoved, notifyRemoveFailed and showUsers
 * forward to the view unchanged.
 */
package app.channel.member2;

import com.client.core.base.BasePresenterImpl;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class ChannelMemberPresenterImpl extends BasePresenterImpl<ChannelMemberPresenterView, ChannelMemberModel> implements ChannelMemberView {

    public ChannelMemberPresenterImpl(ChannelMemberPresenterView view) {
        super(view);
    }

    @Override
    public ChannelMemberModel createModel() {
        // The model keeps this presenter so it can deliver its socket results.
        return new ChannelMemberModelImpl(this);
    }

    public void removeUsers(int id, List<Integer> users) {
        model.removeUsers(id, users);
    }

    public void notifyRemoved() {
        view.notifyRemoved();
    }

    public void notifyRemoveFailed() {
        view.notifyRemoveFailed();
    }

    public void loadUsers(int channelId, boolean getAll) {
        model.loadUsers(channelId, getAll);

    }

    public void showUsers(List<ChannelDB> users) {
        view.showUsers(users);
    }
}
