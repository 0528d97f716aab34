/*
 * Callbacks the friend-management screen implements for a completed removal and for error text.
 */
package app.ui.friend.manage;

import app.base.BaseModelContract;

public interface FriendManageModelContract extends BaseModelContract{

    void onRemoveSuccess();

    void showError(String message);
}
