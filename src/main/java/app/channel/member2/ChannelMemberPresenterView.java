/*
 * Screen callbacks for showing loaded members and for the outcome of a removal request.
 */
package app.channel.member2;

import com.client.core.base.BaseView;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public interface ChannelMemberPresenterView extends BaseView {
    void showUsers(List<ChannelDB> users);
    void notifyRemoved();
    void notifyRemoveFailed();
}
