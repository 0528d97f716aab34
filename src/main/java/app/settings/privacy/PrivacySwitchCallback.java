/*
 * Handles the server result of toggling the privacy switch. Success stores the new friend-verify
 * setting locally; failure sets the switch back to its earlier state and shows the message.
 */
package app.settings.privacy;

import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.util.UserUtil;

import com.galnenia.chat.ui.activity.setting.PrivacyActivity;

public class PrivacySwitchCallback implements ResultCallback {
    public final PrivacyActivity activity;
    /**
     * The state the switch was moved to; on failure its negation is restored.
     */
    public final boolean enabled;

    public PrivacySwitchCallback(PrivacyActivity activity, boolean checked) {
        this.activity = activity;
        this.enabled = checked;
    }

    @Override
    public void onSuccess(String message) {
        UserUtil.setFriendVerifyEnable(enabled);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.activitySettingPrivacySwitch.setChecked(!enabled);
        ErrorCodeMapper.getInstance().showMessage(message);
    }
}
