/*
 * Model interface for friend detail that adds nothing to BaseView.
 */
package app.friend.detail;

import app.client.chat.base.BaseView;

public interface FriendDetailModel extends BaseView {
}
