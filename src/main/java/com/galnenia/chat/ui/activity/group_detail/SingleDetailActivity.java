/*
 * Settings screen for a one-to-one chat that shows the peer's avatar, display name and a mute
 * switch. It also offers the peer's profile, starting a group with the peer, deleting the
 * channel's stored messages and reporting the user. The ChannelDB arrives as JSON and is rebuilt
 * in initView, and every later action reads that copy. Mute changes are sent through the
 * ChannelMembersDelegate presenter, and showMuted saves the flag and broadcasts it. EventBus
 * events close the screen when a friend is deleted and refresh the name when an alias changes.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.widget.dialog.DialogBuilder;
import app.util.ErrorCodeMapper;

import app.model.MutedChangedEvent;
import app.model.MemoAliasChangedEvent;
import app.model.FriendDeletedEvent;
import app.model.RecordClearedEvent;
import app.util.ChannelRepository;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;
import app.ui.channel.members.ChannelMembersDelegate;
import app.ui.channel.members.ChannelMembersModelContract;
import app.ui.channel.members.ChannelMembersViewContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.complaint.ComplaintActivity;
import com.galnenia.chat.ui.activity.create_group.CreateGroupActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SingleDetailActivity extends BaseActivity<ChannelMembersViewContract> implements ChannelMembersModelContract {
    @BindView(R.id.activity_single_chat_detail_avatar_iv)
    public RoundedImageView activitySingleChatDetailAvatarIv;
    @BindView(R.id.activity_single_chat_detail_nickname_tv)
    public TextView activitySingleChatDetailNicknameTv;
    @BindView(R.id.activity_single_chat_detail_switch)
    public Switch activitySingleChatDetailSwitch;
    /**
     * Rebuilt from the "channelDb" extra in initView and null until then; the event handlers and
     * click cases all dereference it.
     */
    public ChannelDB channelDb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_chat_detail;
    }

    /**
     * Passes the row as a Gson JSON string under "channelDb", which initView parses back into a
     * ChannelDB.
     */
    public static void start(Context from, ChannelDB channelDB) {
        Intent intent = new Intent(from, SingleDetailActivity.class);
        Gson gson = new Gson();
        intent.putExtra("channelDb", gson.toJson(channelDB));
        from.startActivity(intent);
    }

    @Override
    public ChannelMembersViewContract createPresenter() {
        return new ChannelMembersDelegate(this);
    }

    @Subscribe
    public void onDeleteFriendEvent(FriendDeletedEvent event) {
        // Closes on any FriendDeletedEvent, without checking which friend the event names.
        finish();
    }

    @Subscribe
    public void onFriendSettingEvent(MemoAliasChangedEvent event) {
        // The preference key is the current user's uid, the peer's uid and "alias" joined with no
        // separator; an empty or missing value falls back to the nickname.
        String alias = PreferenceHelper.getString(UserUtil.getUid() + channelDb.getUid() + "alias", "");
        activitySingleChatDetailNicknameTv.setText(TextUtils.isEmpty(alias) ? channelDb.getNickname() : alias);
    }

    @OnClick({R.id.activity_single_chat_detail_close_rl, R.id.activity_single_chat_detail_avatar_iv,
            R.id.activity_single_chat_detail_create_group_rl, R.id.activity_single_chat_detail_delete_rl, R.id.activity_single_chat_detail_report_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_single_chat_detail_close_rl:
                finish();
                break;
            case R.id.activity_single_chat_detail_avatar_iv:
                // The profile opens from the channel row itself with the flag true.
                FriendDetailActivity.start(this, channelDb, true);
                break;
            case R.id.activity_single_chat_detail_create_group_rl:
                Intent intent = new Intent();
                intent.putExtra("user_id", channelDb.getUser_id());
                intent.setClass(SingleDetailActivity.this, CreateGroupActivity.class);
                startActivity(intent);
                // Hands the peer's user id to CreateGroupActivity and then closes this screen.
                finish();
                break;
            case R.id.activity_single_chat_detail_delete_rl:
                DialogBuilder builder = new DialogBuilder(this);
                builder.create();
                // The dialog can't be dismissed with back or by touching outside it; the positive
                // button is the only action configured.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setPositiveButton(getString(R.string.delete_friend),
                        new DialogBuilder.ButtonStyle("#fd3d30", 17),
                        which -> {
                            // Both the deletion and the RecordClearedEvent event use the channel id, not the
                            // user id.
                            ChannelRepository.deleteChannelMessages(channelDb.getId());
                            EventBus.getDefault().post(new RecordClearedEvent(channelDb.getId()));
                        });
                builder.show();
                break;
            case R.id.activity_single_chat_detail_report_rl:
                // Reports with the type "user" and the peer's user id, not the channel id.
                ComplaintActivity.launch(this, "user", channelDb.getUser_id());
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        String entity = getIntent().getStringExtra("channelDb");
        channelDb = new Gson().fromJson(entity, ChannelDB.class);
        // The avatar URL comes from the deserialized row.
        ErrorCodeMapper.getInstance().loadImage(channelDb.getAvatar(), activitySingleChatDetailAvatarIv);
        String memo_alias = channelDb.getMemo_alias();
        // The initial name uses memo_alias from the row; onFriendSettingEvent later reads the
        // alias from preferences instead.
        activitySingleChatDetailNicknameTv.setText(TextUtils.isEmpty(memo_alias) ? channelDb.getNickname() : memo_alias);
        activitySingleChatDetailSwitch.setChecked(channelDb.isMuted());
        // The listener is attached after setChecked, so restoring the saved state doesn't call
        // setMuted; each later toggle sends the channel id and the new state.
        activitySingleChatDetailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.setMuted(channelDb.getId(), isChecked));
    }

    @Override
    public void showMembers(List<ChannelDB> members) {

    }

    @Override
    public void onUsersRemoved() {

    }

    @Override
    public void showMuted(boolean muted) {
        // Saves the state locally, then posts a MutedChangedEvent carrying the channel id and the new mute
        // state.
        channelDb.setMuted(muted);
        channelDb.save();
        EventBus.getDefault().post(new MutedChangedEvent(channelDb.getId(), muted));
    }

}
