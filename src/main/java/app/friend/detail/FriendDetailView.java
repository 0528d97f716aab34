/*
 * View contract for friend detail that adds no methods to BasePresenter.
 */
package app.friend.detail;

import app.client.chat.base.BasePresenter;

public interface FriendDetailView extends BasePresenter {
}
