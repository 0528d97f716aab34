/*
 * Shows the user's uid and phone number from UserUtil, and a long press on the uid copies it to
 * the clipboard. Back closes the screen.
 */
package com.galnenia.chat.ui.activity.setting;

import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

public class SecurityActivity extends BaseActivity {
    @BindView(R.id.activity_setting_security_uid_tv)
    public TextView activitySettingSecurityUidTv;
    @BindView(R.id.activity_setting_security_phone_tv)
    public TextView activitySettingSecurityPhoneTv;

    @OnClick(R.id.security_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        activitySettingSecurityUidTv.setText(UserUtil.getUid());
        // Shows the toast before copying and returns false, so the long press is not marked as
        // consumed and other handling of it may still run.
        activitySettingSecurityUidTv.setOnLongClickListener(v -> {
            ErrorCodeMapper.getInstance().showToast(getString(R.string.chat_toolbox_menu_copy_success));
            // Reads the uid again instead of the view's text, so the copied value is the one
            // currently stored.
            ErrorCodeMapper.getInstance().copyToClipboard(UserUtil.getUid());
            return false;
        });
        activitySettingSecurityPhoneTv.setText(UserUtil.getPhone());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_security;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
