/*
 * Presenter-side contract: the screen calls the two request methods, and the model calls the three
 * methods below with results.
 */
package app.channel.member2;

import com.client.core.base.BasePresenter;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelMemberView extends BasePresenter {
    void removeUsers(int id, List<Integer> users);
    void loadUsers(int channelId, boolean getAll);

    void showUsers(List<ChannelDB> users);
    void notifyRemoved();
    void notifyRemoveFailed();
}
