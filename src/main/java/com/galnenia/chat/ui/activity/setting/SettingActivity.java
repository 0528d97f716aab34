/*
 * Main settings screen. One click handler opens the security, notification, privacy, feedback,
 * about and language screens, and also handles back, clear-data and logout. Logout is a socket
 * request with an empty map: only a success reply runs the shared logout routine and opens the
 * login screen, while a failure just shows the server's message. Clear-data goes through a confirm
 * dialog first. This screen returns a presenter built with the activity, where the other settings
 * screens return null.
 */
package com.galnenia.chat.ui.activity.setting;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.widget.dialog.DialogBuilder;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.settings.privacy.PrivacySettingsModel;
import app.settings.privacy.PrivacySettingsView;
import app.settings.privacy.PrivacySettingsViewImpl;
import app.model.AllDataClearedEvent;
import app.util.ChannelRepository;
import app.common.VersionUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.feedback.FeedbackActivity;
import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.factory.db.ChannelDB;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<PrivacySettingsView> implements PrivacySettingsModel {
    @BindView(R.id.activity_setting_version_tv)
    public TextView activitySettingVersionTv;

    /**
     * Each bound id maps to one case in the switch below. An id added here without a matching case
     * does nothing when tapped.
     */
    @OnClick({R.id.setting_item_view1, R.id.setting_item_view6, R.id.setting_item_view4, R.id.setting_item_view5, R.id.setting_item_view2, R.id.setting_item_view7, R.id.setting_item_view8, R.id.setting_item_view10, R.id.setting_item_view3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // setting_item_view1 acts as back and only closes this screen.
            case R.id.setting_item_view1:
                finish();
                break;
            case R.id.setting_item_view6:
                startActivity(new Intent(this, SecurityActivity.class));
                break;
            case R.id.setting_item_view4:
                startActivity(new Intent(this, NewNotificationActivity.class));
                break;
            case R.id.setting_item_view5:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.setting_item_view2:
                // Nothing is cleared here. The work happens only if the dialog's button is
                // pressed.
                showClearDataDialog();
                break;
            case R.id.setting_item_view7:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.setting_item_view8:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setting_item_view10:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.setting_item_view3:
                // Local state is cleared only after the server accepts the logout. On failure the
                // user stays logged in and sees the message.
                SocketClient.getInstance().emit("auth:logout", new HashMap(), new ResultCallback() {
                    @Override
                    public void onSuccess(String json) {
                        ErrorCodeMapper.logout();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ErrorCodeMapper.getInstance().showToast(message);
                    }
                });
                break;
        }
    }

    @Override
    public void initView() {
        // The version name is appended straight after the hint string, with no separator added
        // here.
        activitySettingVersionTv.setText(getString(R.string.setting_version_hint) + VersionUtils.getVersionName(this));
    }

    @Override
    public PrivacySettingsView createPresenter() {
        // Builds the presenter with this activity as its argument.
        return new PrivacySettingsViewImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Confirm dialog for clearing chat data. The confirm action works in order: it resets push and
     * unread count to zero on every channel and saves each one, then calls clearAll. It posts
     * the data-cleared event last, so observers see the cleared state.
     */
    public final void showClearDataDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.reset();
        builder.setTitle(getString(R.string.setting_clear_data_hint));
        // The clearing runs only inside this button's action. Showing the dialog changes no data.
        builder.addButton(getString(R.string.close), new DialogBuilder.ButtonStyle("#FD3D30", Gravity.CENTER), v -> {
            // Each channel is changed and saved on its own, so the work grows with the number of
            // channels.
            for (ChannelDB channelDB : ChannelRepository.getAllChannels()) {
                channelDB.setPushNew(false);
                channelDB.setUnread_msg_count(0);
                channelDB.save();
            }
            // clear
            ChannelRepository.clearAll();
            // 发消息
            EventBus.getDefault().post(new AllDataClearedEvent());
        });
        builder.show();
    }
}
