/*
 * Model interface for the friend list that adds nothing to BaseView.
 */
package app.friend.list;

import app.client.chat.base.BaseView;

public interface FriendListModel extends BaseView {
}
