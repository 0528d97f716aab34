/*
 * Shows and changes whether contact verification is required, and opens the blacklist screen. The
 * switch starts from the stored flag. A change that differs from it sends contact_verify_required
 * in a profile:update request, and PrivacySwitchCallback receives the activity and the requested
 * state.
 */
package com.galnenia.chat.ui.activity.setting;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import lib.core.app.mvp.BasePresenter;
import app.socket.SocketClient;
import app.settings.privacy.PrivacySwitchCallback;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.black.BlackActivity;

import java.util.HashMap;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.activity_setting_privacy_switch)
    public SwitchCompat activitySettingPrivacySwitch;

    @OnClick({R.id.privacy_back, R.id.blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_back:
                finish();
                break;
            case R.id.blacklist:
                startActivity(new Intent(PrivacyActivity.this, BlackActivity.class));
                break;
        }
    }

    @Override
    public void initView() {
        //初始化开关的状态
        activitySettingPrivacySwitch.setChecked(UserUtil.getFriendVerifyEnable());
        activitySettingPrivacySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == UserUtil.getFriendVerifyEnable()) return; // the revert after a refusal
            HashMap<String, Object> map = new HashMap<>();
            map.put("contact_verify_required", isChecked);
            // No confirmation is asked in either direction. The callback gets the activity and the
            // requested value to handle the reply.
            SocketClient.getInstance().emit("profile:update", map, new PrivacySwitchCallback(this, isChecked));
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_privacy;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
