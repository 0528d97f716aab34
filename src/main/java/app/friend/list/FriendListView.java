/*
 * View contract for the friend list that adds no methods to BasePresenter.
 */
package app.friend.list;

import app.client.chat.base.BasePresenter;

public interface FriendListView extends BasePresenter {

}
