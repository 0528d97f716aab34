/*
 * Shows a group channel's details and actions: name, announcement, mute switch, member grid,
 * rename, announcement edit, report, disband and leave. The channel arrives as JSON; initView
 * fills the labels, wires the switch, builds the grid and asks the presenter for members. The
 * ChannelMembersDelegate presenter, built with this activity, reports back through showMembers,
 * showMuted and onUsersRemoved. EventBus subscriptions update the name, the announcement and
 * member tiles after edits made on other screens.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.channel.members.ChannelMembersDelegate;
import app.ui.channel.members.ChannelMembersModelContract;
import app.ui.channel.members.ChannelMembersViewContract;
import app.model.MemoAliasChangedEvent;
import app.model.MutedChangedEvent;
import app.model.GroupNameChangedEvent;
import app.model.AnnouncementChangedEvent;
import app.model.GroupExitedEvent;
import app.model.GroupRecordClearedEvent;
import app.util.ChannelRepository;
import app.util.UserUtil;
import app.widget.dialog.DialogBuilder;
import app.widget.dialog.MessageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.galnenia.chat.R;
import com.galnenia.chat.adapter.GroupUserAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.add_group_user.AddGroupUserActivity;
import com.galnenia.chat.ui.activity.complaint.ComplaintActivity;
import com.galnenia.chat.ui.activity.delete_group_user.DeleteGroupUserActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.widget.SpaceItemDecoration;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群详情
 */
public class GroupDetailActivity extends BaseActivity<ChannelMembersViewContract>
        implements ChannelMembersModelContract {
    @BindView(R.id.activity_chat_detail_title_tv)
    public TextView activityChatDetailTitleTv;
    @BindView(R.id.activity_chat_detail_rv)
    public RecyclerView activityChatDetailRv;
    @BindView(R.id.activity_chat_detail_group_name_tv)
    public TextView activityChatDetailGroupNameTv;
    @BindView(R.id.activity_chat_detail_announcement_tv)
    public TextView activityChatDetailAnnouncementTv;
    @BindView(R.id.activity_chat_detail_switch)
    public Switch activityChatDetailSwitch;
    @BindView(R.id.exitTv)
    public TextView exitTv;
    /**
     * The adapter is built on this same list instance, so showMembers appends to it and then
     * notifies. openMemberAction passes the list on to the next screen.
     */
    public GroupUserAdapter adapter;
    public ChannelDB channel;
    public List<ChannelDB> members;

    /**
     * Uses the key "channelDb", which initView reads.
     */
    public static void start(Context context, ChannelDB channelData) {
        Intent starter = new Intent(context, GroupDetailActivity.class);
        starter.putExtra("channelDb", new Gson().toJson(channelData));
        context.startActivity(starter);
    }

    public final void initMemberList() {
        // Five columns per row; the decoration sizes are given in dp and converted to pixels.
        activityChatDetailRv.setLayoutManager(new GridLayoutManager(this, 5));
        activityChatDetailRv.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(50.0F), SizeUtils.dp2px(19.0F), SizeUtils.dp2px(19.0F)));
        members = new ArrayList<>();
        adapter = new GroupUserAdapter(members);
        // List entries whose avatar is the literal "add" or "remove" act as action tiles. Other
        // entries open a profile: the stored friend record for friends, otherwise a
        // SearchFriendEntity built from the member's fields.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_head_picture) {
                String avatar = members.get(position).getAvatar();
                if ("add".equals(avatar) || "remove".equals(avatar)) {
                    openMemberAction(channel.getId(), avatar);
                } else {
                    ChannelDB member = members.get(position);
                    int memberUserId = member.getUser_id();
                    if (ChannelRepository.isFriend(memberUserId)) {
                        FriendDetailActivity.start(this, ChannelRepository.getFriend(memberUserId), true);
                    } else {
                        SearchFriendEntity searchFriendEntity = new SearchFriendEntity();
                        searchFriendEntity.setAvatar(member.getAvatar());
                        searchFriendEntity.setNickname(member.getNickname());
                        searchFriendEntity.setGender(member.getGender());
                        searchFriendEntity.setId(member.getUser_id());
                        searchFriendEntity.setUid(member.getUid());
                        FriendDetailActivity.start(this, searchFriendEntity, false);
                    }
                }
            }
        });
        activityChatDetailRv.setAdapter(adapter);
    }

    /**
     * The member list is cast to Serializable for the extra, which holds because it is an
     * ArrayList. This screen finishes after starting the next one.
     */
    public void openMemberAction(int channelId, String type) {
        Intent intent = new Intent();
        intent.putExtra("ChannelUser", (Serializable) members);
        intent.putExtra("channelId", channelId);
        if (type.equals("add")) {
            intent.setClass(this, AddGroupUserActivity.class);
        } else if (type.equals("remove")) {
            intent.setClass(this, DeleteGroupUserActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onChangeAnnouncementEvent(AnnouncementChangedEvent event) {
        String announcement = event.getAnnouncement();
        // Stores the new text on the in-memory channel and shows the "未设置" placeholder when it is
        // empty.
        channel.setAnnouncement(announcement);
        activityChatDetailAnnouncementTv.setText(TextUtils.isEmpty(channel.getAnnouncement()) ? "未设置" : channel.getAnnouncement());
    }

    @Subscribe
    public void onChangeGroupNameEvent(GroupNameChangedEvent event) {
        String groupName = event.getName();
        // Stores the name on the in-memory channel and shows the "未命名" placeholder when it is
        // empty.
        channel.setName(groupName);
        activityChatDetailGroupNameTv.setText(TextUtils.isEmpty(channel.getName()) ? "未命名" : channel.getName());
    }

    /**
     * Refreshes only the first tile whose user id matches the event user id; no match does nothing.
     */
    @Subscribe
    public void onFriendSettingEvent(MemoAliasChangedEvent event){
        for (int index = 0; index < members.size(); index++) {
            if (members.get(index).getUser_id() == event.getUserId()) {
                adapter.notifyItemChanged(index);
                break;
            }
        }
    }

    @Override
    public void initView() {
        String channelInfo = getIntent().getStringExtra("channelDb");
        channel = new Gson().fromJson(channelInfo, ChannelDB.class);
        activityChatDetailGroupNameTv.setText(TextUtils.isEmpty(channel.getName()) ? "未命名" : channel.getName());
        activityChatDetailAnnouncementTv.setText(TextUtils.isEmpty(channel.getAnnouncement()) ? "未设置" : channel.getAnnouncement());
        // The listener is attached after setChecked, so restoring the saved state does not send a
        // setMuted request.
        activityChatDetailSwitch.setChecked(channel.isMuted());
        activityChatDetailSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.setMuted(channel.getId(), isChecked));
        // For example, member_count 12 gives the group_user string followed by "(12)".
        activityChatDetailTitleTv.setText(getString(R.string.group_user) + String.format("(%d)", channel.getMember_count()));
        //群主不能退群
        if (channel.getMember_count() > 1 && channel.getOwner_id() == UserUtil.getId()) {
            exitTv.setVisibility(View.GONE);
        }
        // The grid and list must exist before loadUsers, because showMembers adds to them.
        initMemberList();
        presenter.loadUsers(channel.getId(), false);
    }

    @Override
    public ChannelMembersViewContract createPresenter() {
        return new ChannelMembersDelegate(this);
    }

    @Override
    public void showMembers(List<ChannelDB> members) {
        // Appends to the list the adapter already holds.
        this.members.addAll(members);

        // A "more" footer appears for an owner when there are more than 8 members, or for a
        // non-owner when there are more than 14. For example, a non-owner sees nothing at 14
        // members and gets the footer at 15. The footer opens GroupUserActivity.
        boolean canAdd = channel.getMember_count() > 8 && channel.getOwner_id() == UserUtil.getId();
        boolean canRemove = channel.getMember_count() > 14 && channel.getOwner_id() != UserUtil.getId();
        if (canAdd || canRemove) {
            View view = getLayoutInflater().inflate(R.layout.item_group_user_more, (ViewGroup) activityChatDetailRv.getParent(), false);
            view.setOnClickListener(v -> GroupUserActivity.start(this, channel.getId()));
            adapter.addFooterView(view);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the new mute state locally and posts a MutedChangedEvent with the channel id.
     */
    @Override
    public void showMuted(boolean muted) {
        this.channel.setMuted(muted);
        this.channel.save();
        EventBus.getDefault().post(new MutedChangedEvent(this.channel.getId(), muted));
    }

    @OnClick({R.id.btn_back, R.id.activity_chat_detail_group_name_rl, R.id.activity_chat_detail_announcement_rl, R.id.activity_report, R.id.dissolve, R.id.exitTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.activity_chat_detail_group_name_rl:
                // Only non-owners in groups of 50 or more members are blocked, and they get a
                // dialog with a single OK button. Owners always reach the rename screen.
                if (UserUtil.getId() != channel.getOwner_id() && channel.getMember_count() >= 50) {
                    MessageDialog builder = new MessageDialog(this);
                    builder.create();
                    builder.setMessage(getString(R.string.no_permission_modify_group_name));
                    builder.setNegativeButton(getString(R.string.ok), null);
                    builder.show();
                } else {
                    ChangeGroupNameActivity.start(this, channel);
                }
                break;
            case R.id.activity_chat_detail_announcement_rl:
                ChangeAnnouncementActivity.start(this, channel);
                break;
            case R.id.exitTv://退群
                // Leaving goes through the presenter; local cleanup waits for onUsersRemoved.
                presenter.removeUsers(channel.getId());
                break;
            case R.id.activity_report:
                ComplaintActivity.launch(this, "channel", channel.getId());
                break;
            case R.id.dissolve:
                // Neither back nor a touch outside dismisses the disband dialog.
                DialogBuilder builder = new DialogBuilder(this);
                builder.create();
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                // Confirming deletes the channel locally and posts a GroupRecordClearedEvent with its id.
                builder.addItem(getString(R.string.confirmDisband), new DialogBuilder.ButtonStyle("#fd3d30", 17), item -> {
                    ChannelRepository.deleteChannel(channel.getId());
                    EventBus.getDefault().post(new GroupRecordClearedEvent(channel.getId()));
                });
                builder.show();
                break;
        }
    }

    /**
     * After leaving, the channel is dropped from local storage, an GroupExitedEvent with its id is posted,
     * and this screen closes.
     */
    @Override
    public void onUsersRemoved() {
        ChannelRepository.deleteChannel(channel.getId());
        ChannelRepository.removeChannel(channel.getId());
        EventBus.getDefault().post(new GroupExitedEvent(channel.getId()));
        finish();
    }
}
