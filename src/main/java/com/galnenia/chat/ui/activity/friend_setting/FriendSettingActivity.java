/*
 * Shows settings for one contact: a blacklist switch, remark editing, a complaint link and
 * deletion. The contact arrives as JSON in the "data" extra written by start and read back in
 * initView, so both places must use the same key. Switch changes and deletions go through the
 * FriendManageDelegate presenter. When removal succeeds, onRemoveSuccess posts a deletion event,
 * removes the local channel and its messages, and closes the screen.
 */
package com.galnenia.chat.ui.activity.friend_setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.widget.dialog.DialogBuilder;
import app.util.ErrorCodeMapper;
import app.ui.friend.manage.FriendManageDelegate;
import app.ui.friend.manage.FriendManageModelContract;
import app.ui.friend.manage.FriendManagePresenterContract;
import app.model.FriendDeletedEvent;
import app.util.ChannelRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.complaint.ComplaintActivity;
import com.galnenia.chat.ui.activity.remark_setting.FriendRemarkSettingActivity;
import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class FriendSettingActivity extends BaseActivity<FriendManagePresenterContract> implements FriendManageModelContract {

    /**
     * Gson serializes the whole channel, so the started screen parses its own new object rather
     * than sharing the caller's instance.
     */
    public static void start(BaseActivity activity, ChannelDB channel) {
        Intent starter = new Intent(activity, FriendSettingActivity.class);
        starter.putExtra("data", new Gson().toJson(channel));
        activity.startActivity(starter);
    }

    // 联系人信息
    public ChannelDB channel;

    @BindView(R.id.activity_setting_black_switch)
    public SwitchCompat activitySettingBlackSwitch;
    @BindView(R.id.activity_friend_setting_complaint_tv)
    public TextView activityFriendSettingComplaintTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    public void initView() {
        String data = getIntent().getStringExtra("data");
        channel = new Gson().fromJson(data, ChannelDB.class);
        // The switch state comes from the repository's stored channel, looked up by id, not from
        // the copy carried in the extra.
        activitySettingBlackSwitch.setChecked(ChannelRepository.getChannel(channel.getId()).isBlacklisted());

        // The listener is attached after setChecked, so setting the initial state sends no
        // request. Each later toggle sends the channel id and the new state.
        activitySettingBlackSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.setBlacklisted(channel.getId(), isChecked));
    }

    @Override
    public FriendManagePresenterContract createPresenter() {
        return new FriendManageDelegate(this);
    }

    @Override
    public void onRemoveSuccess() {
        // Local deletion happens only here; tapping delete merely asks the presenter to remove the
        // friend.
        EventBus.getDefault().post(new FriendDeletedEvent(channel.getId()));
        ChannelRepository.deleteChannel(channel.getId());
        ChannelRepository.deleteChannelMessages(channel.getId());
        finish();
    }

    /**
     * The back icon only finishes the screen.
     */
    @OnClick({R.id.friend_setting_back_iv,  R.id.activity_friend_setting_remark_tv,R.id.activity_friend_setting_complaint_tv, R.id.activity_friend_setting_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.activity_friend_setting_complaint_tv:
                // Complaints are filed with type "user" against the contact's user id, not the
                // channel id.
                ComplaintActivity.launch(this,"user",channel.getUser_id());
                break;
            case R.id.friend_setting_back_iv:
                finish();
                break;
                case R.id.activity_friend_setting_remark_tv:
                    FriendRemarkSettingActivity.start(this, channel.getId());
                    break;
            case R.id.activity_friend_setting_delete_tv:
                DialogBuilder builder = new DialogBuilder(this);
                builder.create();
                // The title joins the delete prompt, the contact's nickname and a second string,
                // in that order.
                builder.setTitle(getString(R.string.delete_contact_title) + channel.getNickname() + getString(R.string.key66));
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(true);
                // Choosing this item only sends the removal request; the screen stays open until
                // onRemoveSuccess finishes it.
                builder.addItem(getString(R.string.delete_contact), new DialogBuilder.ButtonStyle("#fd3d30", 17), which -> presenter.removeFriend(channel.getId()));
                builder.show();
                break;
        }
    }

    @Override
    public void showError(String message) {
        // Drops the message when the screen is already closing, for example after onRemoveSuccess
        // has called finish.
        if (isFinishing()) {
            return;
        }
        // The incoming message is first mapped through getMessage, and the mapped result is what
        // gets shown.
        ErrorCodeMapper.getInstance().show(ErrorCodeMapper.getInstance().getMessage(message));
    }
}
