/*
 * Shows and changes whether push notifications are enabled. The switch starts from the stored flag
 * in UserUtil. A change away from that flag sends the update at once when turning on, or after a
 * confirm dialog when turning off. updateNotifyPush stores the new flag only when the server
 * accepts it. The stored flag is shared state: it sets the initial switch position and also
 * decides whether a change needs a request.
 */
package com.galnenia.chat.ui.activity.setting;

import android.view.Gravity;

import androidx.appcompat.widget.SwitchCompat;

import app.widget.dialog.DialogBuilder;
import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

import java.util.HashMap;

public class NewNotificationActivity extends BaseActivity {
    @BindView(R.id.activity_setting_new_notification_switch)
    public SwitchCompat activitySettingNewNotificationSwitch;

    @OnClick(R.id.notification_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        //初始化开关的状态
        activitySettingNewNotificationSwitch.setChecked(UserUtil.getPushEnable());
        activitySettingNewNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the switch off first asks for confirmation. The negative action, and a revert
            // after a refusal, set the switch back to the stored state, which sends nothing.
            if (isChecked == UserUtil.getPushEnable()) return;
            if (!isChecked) {
                // A new dialog is built for each change. The red close button sends the off
                // request, and the switch stays off while the dialog is open.
                DialogBuilder builder = new DialogBuilder(this);
                builder.reset();
                builder.setTitle(getString(R.string.close_tip));
                builder.addButton(getString(R.string.close), new DialogBuilder.ButtonStyle("#FD3D30", Gravity.CENTER), v -> updateNotifyPush(false));
                builder.setNegativeListener(v -> activitySettingNewNotificationSwitch.setChecked(true));
                builder.show();
            } else {
                updateNotifyPush(true);
            }
        });
    }

    /**
     * Sends "notifyPush" to the server. On failure the switch is reverted to the stored state.
     */
    public final void updateNotifyPush(final boolean enabled) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("notifyPush", enabled);
        SocketClient.getInstance().emit("profile:update", map, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                // Stores the flag only on success, so the listener's early return still compares
                // against the server-accepted value.
                UserUtil.setPushEnable(enabled);
            }

            @Override
            public void onFailure(String code, String message) {
                // Setting !enabled matches the stored flag, which was not changed, so the listener
                // returns early and no second request goes out.
                activitySettingNewNotificationSwitch.setChecked(!enabled);
                ErrorCodeMapper.getInstance().showToast(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_notification;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
