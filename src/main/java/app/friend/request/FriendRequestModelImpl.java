/*
 * Sends a friend:request:send socket request carrying the target user id and the reason. When a
 * memo is given, the request also carries a locally stored alias. On success the presenter is
 * told; on failure only the error message is shown.
 */
package app.friend.request;

import com.client.core.base.BaseModelImpl;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class FriendRequestModelImpl extends BaseModelImpl<FriendRequestPresenter>  implements FriendRequestModel {

    public FriendRequestModelImpl(FriendRequestPresenter presenter) {
        super(presenter);
    }

    @Override
    public void sendRequest(String memo, int friendId, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("toId", friendId);
        params.put("message", reason);
        // With a null memo, the memo_alias field is left out entirely.
        if (memo != null) {
            // Attach the remark alias saved locally for this user
            String memoKey = UserUtil.getUid() + memo + "alias";
            String memo_value = PreferenceHelper.getString(memoKey, "");
            params.put("memo_alias", memo_value);
        }

        SocketClient.getInstance().emit("friend:request:send", params, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                presenter.notifyDone();
            }

            @Override
            public void onFailure(String code, String msg) {
                ErrorCodeMapper.getInstance().showError(msg);
            }
        });
    }
}
