/*
 * Model side of memo editing, which onMemoUpdated tells about the alias after a successful update.
 */
package app.friend.memo;

import app.client.chat.base.BaseView;

public interface FriendMemoModel extends BaseView {
    void onMemoUpdated(String memoAlias);
}
