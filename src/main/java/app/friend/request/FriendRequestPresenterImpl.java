/*
 * Forwards sendRequest to FriendRequestModelImpl and passes the model's completion signal on to
 * the view. The model is built in createModel with this presenter as its target.
 */
package app.friend.request;

import com.client.core.base.BasePresenterImpl;

public class FriendRequestPresenterImpl extends BasePresenterImpl<FriendRequestView, FriendRequestModel> implements FriendRequestPresenter {

    public FriendRequestPresenterImpl(FriendRequestView view) {
        super(view);
    }

    @Override
    public FriendRequestModel createModel() {
        return new FriendRequestModelImpl(this);
    }

    @Override
    public void sendRequest(String memo, int friendId, String reason) {
        model.sendRequest(memo, friendId, reason);
    }

    @Override
    public void notifyDone() {
        view.notifyDone();
    }
}
