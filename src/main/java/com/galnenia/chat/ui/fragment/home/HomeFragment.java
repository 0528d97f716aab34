package com.galnenia.chat.ui.fragment.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.adapter.HomeListAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.base.BaseFragment;
import app.util.ErrorCodeMapper;
import app.chat.main.MainView;
import app.chat.main.MainDelegate;
import app.chat.main.MainViewContract;
import app.socket.SocketClient;
import com.galnenia.chat.ui.activity.add_friend.AddFriendActivity;
import com.galnenia.chat.ui.activity.add_friend.AddFriendSecondActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.create_group.CreateGroupActivity;
import com.galnenia.chat.ui.activity.login.LoginActivity;
import app.util.UserUtil;
import app.util.ChannelRepository;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.factory.entity.AddNewEntity;
import com.galnenia.factory.entity.ChannelPushAddUserEntity;
import com.galnenia.factory.entity.ChannelPushRemoveEntity;
import com.galnenia.factory.entity.ChannelPushUpdateEntity;
import com.galnenia.factory.entity.WithdrawEntity;
import app.model.AnnouncementChangedEvent;
import app.model.GroupNameChangedEvent;
import app.model.ChannelHolder;
import app.model.AllDataClearedEvent;
import app.model.GroupRecordClearedEvent;
import app.model.RecordClearedEvent;
import app.model.FriendDeletedEvent;
import app.model.GroupExitedEvent;
import app.model.MemoAliasChangedEvent;
import app.model.MessageWithdrawnEvent;
import app.model.MutedChangedEvent;
import app.model.NetworkStateChangedEvent;
import app.model.ChannelOpenedEvent;
import app.model.UnreadCountChangedEvent;
import app.model.SocketEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class HomeFragment extends BaseFragment<MainView> implements MainViewContract {
    public List<ChannelDB> channels;

    public HomeListAdapter adapter;

    public PopupWindow popupWindow;
    public int openChannelId;
    public View popupView;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.home_title_tv)
    public TextView homeTitleTv;
    @BindView(R.id.home_add_iv)
    public ImageView homeAddIv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(View root) {
        setupViews(root);
    }

    /**
     * Runs on every view creation. The popup is built first so the add button has a window to
     * toggle as soon as it can be tapped.
     */
    public final void setupViews(View root) {
        channels = ChannelRepository.getAllChannels();
        initPopup();
        mRecyclerView = root.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeListAdapter(channels);
        mRecyclerView.setAdapter(adapter);
        // Both branches post the unread-refresh event afterwards, so the total unread count is
        // recomputed after opening or deleting a row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChannelDB channel = (ChannelDB) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.child_ll://进入聊天
                    // Unread is cleared and saved before ChatActivity starts, so the row shows no
                    // badge on return.
                    channel.setUnread_msg_count(0);
                    channel.save();
                    this.adapter.notifyItemChanged(position + this.adapter.getHeaderLayoutCount());
                    ChatActivity.start((BaseActivity) getContext(),
                            channel);
                    break;
                case R.id.child_delete_ll://删除
                    // The row is also saved with pushNew false and unread 0 before being hidden,
                    // so a hidden channel keeps no badge state.
                    int id = channel.getId();
                    channel.setPushNew(false);
                    channel.setUnread_msg_count(0);
                    channel.save();
                    ChannelRepository.hideChannel(id);
                    channels.remove(position);
                    this.adapter.notifyDataSetChanged();
                    break;

            }
            EventBus.getDefault().post(new UnreadCountChangedEvent());
        });
        presenter.resumeSession(); // auth:resume, then the channel, request and unsent-message sync
    }

    @Override
    public void showSyncError(String msg) {
        ErrorCodeMapper.getInstance().show(msg);
    }

    @Override
    public void onMessagesSynced() {
        // 界面已移除时不刷新
        if (isRemoving() || !isAdded()) {
            // As in onSessionResumed: a fragment added again re-reads the channels and syncs when its
            // view is created.
            return;
        }
        List<ChannelDB> newChannels = ChannelRepository.getAllChannels();
        Logger.t(className)
                .json(new Gson().toJson(newChannels));
        adapter.removeAllFooterView();
        // The placeholder is added only when the user has no friends and no footer is shown yet.
        // Tapping it opens AddFriendSecondActivity.
        boolean showAddFriendProfile = !ChannelRepository.hasFriends() && adapter.getFooterLayoutCount() == 0;
        if (showAddFriendProfile) {
            View emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup)
                    mRecyclerView.getParent(), false);
            emptyView.setOnClickListener(v -> startActivity(new Intent(getContext(),
                    AddFriendSecondActivity.class)));
            adapter.addFooterView(emptyView);
        }
        // The list is refilled in place rather than reassigned, so the field keeps pointing at the
        // same object that was passed to the adapter.
        channels.clear();
        channels.addAll(newChannels);
        adapter.removeAllHeaderView();
        adapter.notifyDataSetChanged();
        homeTitleTv.setText(getString(R.string.activity_home));
        EventBus.getDefault().post(new UnreadCountChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateChangedEvent(NetworkStateChangedEvent event) {
        // Any status other than "NotReachable" counts as reachable. In that case the title changes
        // and the socket reconnects.
        if ("NotReachable".equals(event.status)) {
            if (adapter.getHeaderLayoutCount() == 0) {
                View headerView = getLayoutInflater().inflate(R.layout.item_header, (ViewGroup)
                        mRecyclerView.getParent(), false);
                adapter.addHeaderView(headerView);
            }
        } else {
            homeTitleTv.setText(getString(R.string.activity_im));
            SocketClient.getInstance()
                    .connect();
        }
    }

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onSocketEvent(SocketEvent socketEvent) {
        String eventName = socketEvent.getEvent();
        String eventObject = socketEvent.getData();
        Logger.t(className)
                .d("event-->" + eventName);
        Logger.t(className)
                .json(eventObject);
        // Any exception from a handler, such as a malformed payload or an empty list, is logged
        // here and swallowed, so later socket events are still handled.
        try {
            if (eventName.equals("message:push")) {

                handleMessagePush(eventObject);

            } else if (eventName.equals("channel:push-addNew")) {

                addNewChannel(eventObject);
            } else if (eventName.equals("connect")) {
                onConnected();
            } else if (eventName.equals("disconnect")) {
                showError(getString(R.string.activity_disconnect));

            } else if (eventName.equals("connect_timeout")) {
                presenter.resumeSession();

            } else if (eventName.equals("connect_error")) {
                showError(getString(R.string.activity_connect_error));

            } else if (eventName.equals("message:push-withdraw")) {
                handleWithdrawPush(eventObject);

            } else if (eventName.endsWith("channel:push-removeUser")) {

                handleRemoveUserPush(eventObject);

            } else if (eventName.equals("channel:push-addUser")) {

                handleAddUserPush(eventObject);

            } else if (eventName.equals("channel:push-update")) {

                handleChannelUpdatePush(eventObject);
            }
        } catch (Exception e) {
            Logger.e(className, e.getMessage());
        }
    }

    /**
     * Only the first row with the pushed channel id is changed. Null attributes leave the matching
     * field as it was.
     */
    public final void handleChannelUpdatePush(String eventObject) {
        ChannelPushUpdateEntity.NameValuePairsBeanX result = new
                Gson().fromJson(eventObject,
                ChannelPushUpdateEntity.NameValuePairsBeanX.class);
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            if (result.getChannelId() == channel.getId()) {
                ChannelPushUpdateEntity.NameValuePairsBeanX.AttrsBean.NameValuePairsBean attrs =
                        result.getAttrs().getNameValuePairs();
                // If the push has no attribute map, nothing is saved or redrawn.
                if (attrs == null) {
                    return;
                }
                if (attrs.getName() != null) {
                    channel.setName(attrs.getName());

                }
                if (attrs.getAvatar() != null) {
                    channel.setAvatar(attrs.getAvatar());
                }
                if (attrs.getAnnouncement() != null) {
                    channel.setAnnouncement(attrs.getAnnouncement());
                }
                channel.save();
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Drops the local copy of the withdrawn message and refreshes the preview of its channel. A
     * system notice is added only when the withdrawn message was written by the current user.
     */
    public final void handleWithdrawPush(String eventObject) {
        WithdrawEntity.NameValuePairsBean result = new
                Gson().fromJson(eventObject,
                WithdrawEntity.NameValuePairsBean.class);
        MessageDB old = ChannelRepository.getMessageByCid(result.getCid());
        // An unknown cid means there is nothing to withdraw locally, so no row and no notice is
        // touched.
        if (old == null) {
            return;
        }
        int authorId = old.getUser_id();
        ChannelRepository.deleteMessage(result.getCid());
        int noticeFound = 0;
        int noticePosition = 0;
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            // 类型为 "s" 的是系统通知会话
            if (channel.getType()
                    .equals("s")) {
                // noticeFound is a flag of 0 or 1. noticePosition keeps the index of the last "s"
                // row seen.
                noticeFound = 1;
                noticePosition = i;
            } else if (result.getChannel_id() == channel.getId()) {
                updateChannelLastMsg(result, channel);
                EventBus.getDefault()
                        .post(new MessageWithdrawnEvent());
                adapter.notifyItemChanged(i);
            }
        }
        // Withdrawals of other users' messages stop here, after the channel rows are updated.
        if (authorId != UserUtil.getId()) {
            return;
        }
        ChannelDB noticeChannel = createNoticeChannel(result);
        // The existing notice row is removed before the new one is inserted at 0. The remove uses
        // an index taken before the insert, so it still points at the old row.
        if (noticeFound != 0) {
            channels.remove(noticePosition);
        }
        channels.add(0, noticeChannel);
        adapter.notifyDataSetChanged();
        addSystemMessage(noticeChannel, result.getReason());
        EventBus.getDefault()
                .post(new UnreadCountChangedEvent());
    }

    @Override
    public MainView createPresenter() {
        return new MainDelegate(this);
    }

    /**
     * The payload is a JSON array, and only its first element is read. An empty array throws
     * inside onSocketEvent's catch.
     */
    public final void addNewChannel(String eventObject) {
        List<AddNewEntity> result = new Gson()
                .fromJson(eventObject,
                        new TypeToken<List<AddNewEntity>>() {
                        }.getType());
        ChannelDB channel = result.get(0)
                .getNameValuePairs()
                .getChannel()
                .getNameValuePairs();
        adapter.removeAllFooterView();
        // A channel that is known to the database but not in the list is neither updated nor added
        // here.
        if (ChannelRepository.channelExists(channel.getId())) {
            for (int i = 0; i < channels.size(); i++) {
                ChannelDB shown = channels.get(i);
                if (shown.getId() == channel.getId()) {
                    ChannelRepository.saveChannel(channel);
                    channels.set(i, channel);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            // A channel never seen before is flagged pushNew, stored, and shown at the top.
            channel.setPushNew(true);
            ChannelRepository.saveChannel(channel);
            channels.add(0, channel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The error text is only logged. The user sees the title switch to the connecting text.
     */
    @Override
    public void showError(String errmsg) {
        homeTitleTv.setText(getString(R.string.activity_connecting));
        Logger.t(className)
                .e(errmsg);
    }

    /**
     * After every reconnect of a logged-in session the session is resumed and a full sync is
     * requested, so messages missed while disconnected are fetched. Logged out (a main screen left
     * below the login screen), the login made on that connection is left alone.
     */
    public final void onConnected() {
        adapter.removeAllHeaderView();
        adapter.notifyDataSetChanged();
        if (UserUtil.isLoggedIn()) presenter.resumeSession(); // auth:resume, then the sync
    }

    /**
     * Clears the sending marker on every row whose pending cid equals the given one. There is no
     * break, so all matches are cleared.
     */
    @Override
    public void onMessageSent(String cid) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            String sendingCid = channel.getSendingCid();
            if (sendingCid != null) {
                if (sendingCid.equals(cid)) {
                    channel.setSendingCid(null);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onSessionResumed() {
        if (!isRemoving() && isAdded()) {
            adapter.removeAllHeaderView();
            homeTitleTv.setText(getString(R.string.home_receiving));
        }
    }

    /**
     * Only the first row whose id equals getChannelId() has its preview emptied.
     */
    @Subscribe
    public void onClearRecordEvent(RecordClearedEvent event) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            if (event.getChannelId() == channel.getId()) {
                channel.setLast_msg("");
                channel.save();
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Records which channel is open. onResume sets it back to -1, meaning no channel.
     */
    @Subscribe
    public void onOpenChannelEvent(ChannelOpenedEvent event) {
        openChannelId = event.getChannelId();
    }

    @Subscribe
    public void onChannelChangeEvent(ChannelHolder
                                             channelHolder) {
        ChannelDB channel = channelHolder.getChannel();
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB shown = channels.get(i);
            if (shown.getId() == channel.getId()) {
                channels.remove(i);
                break;
            }
        }
        if (!channel.isBlacklisted())
            channels.add(0, channel);

        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onExitGroupEvent(GroupExitedEvent
                                         event) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            if (event.getChannelId() == channel.getId()) {
                channels.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        // Same empty-placeholder rule as after a sync, checked after the row is gone.
        boolean showAddFriendProfile = !ChannelRepository.hasFriends() && adapter.getFooterLayoutCount() == 0;
        if (showAddFriendProfile) {
            View emptyView = getLayoutInflater().inflate(R.layout.item_empty, (ViewGroup)
                    mRecyclerView.getParent(), false);
            emptyView.setOnClickListener(v -> startActivity(new Intent(getContext(),
                    AddFriendSecondActivity.class)));
            adapter.addFooterView(emptyView);
            adapter.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void onDeleteFriendEvent(FriendDeletedEvent event) {
        // The break right after remove is required: continuing a for-each after a structural
        // change makes the iterator throw ConcurrentModificationException.
        for (ChannelDB channel : channels) {
            if (channel.getId() == event.getChannelId()) {
                channels.remove(channel);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public final void handleMessagePush(String eventObject) {
        MessageDB messageDb = new Gson()
                .fromJson(eventObject,
                        MessageDB.class);
        // A channel stored for the list but not shown yet (a group created here) is inserted as a new one.
        boolean isExists = ChannelRepository.channelExists(messageDb.getChannel_id())
                && channels.stream().anyMatch(shown -> shown.getId() == messageDb.getChannel_id());
        if (isExists) {
            for (int i = 0; i < channels.size(); i++) {
                ChannelDB channel = channels.get
                        (i);
                if (channel.getId() == messageDb.getChannel_id()) {
                    // needUnread is true only when the fragment is not resumed and the message
                    // belongs to the channel recorded by onOpenChannelEvent. While the list is
                    // visible, openChannelId is -1, so it is false.
                    boolean needUnread = !isResumed() &&
                            openChannelId == messageDb
                                    .getChannel_id();
                    adapter.onNewMessage(messageDb, i,
                            needUnread);
                    break;
                }
            }
        } else {
            // A message for a channel that is not on the list yet inserts that channel at the top
            // with unread 1 and pushNew set.
            ChannelDB channelDB = ChannelRepository.getChannel(messageDb
                    .getChannel_id());
            channelDB.setLast_msg_at(messageDb
                    .getCreated_at());
            channelDB.setLast_msg(ErrorCodeMapper
                    .getMessageSummary(messageDb));
            channelDB.setNickname(messageDb
                    .getNickname());
            channelDB.setPushNew(true);
            channelDB.setUnread_msg_count(1);
            ChannelRepository.saveChannel(channelDB);
            channels.add(0, channelDB);
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault()
                .post(new UnreadCountChangedEvent());
    }

    public final void handleAddUserPush(String
                                           eventObject) {
        ChannelPushAddUserEntity.NameValuePairsBeanX
                result = new Gson()
                .fromJson(eventObject,
                        ChannelPushAddUserEntity.NameValuePairsBeanX
                                .class);
        ChannelDB oldChannel = ChannelRepository
                .getChannel(result.getChannelId());
        // The member count grows by the number of pushed users, for example 5 + 2 new users = 7.
        // The stored channel and the list row are each adjusted and saved.
        oldChannel.setMember_count(oldChannel
                .getMember_count() + result
                .getChannelUsers()
                .getValues()
                .size());
        oldChannel.save();
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get
                    (i);
            if (result.getChannelId() ==
                    channel.getId()) {
                channel.setMember_count
                        (channel.getMember_count()
                                + result.getChannelUsers()
                                .getValues()
                                .size());
                channel.save();
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 处理用户被移出群的推送
     */
    public final void handleRemoveUserPush(String eventObject) {
        ChannelPushRemoveEntity.NameValuePairsBean
                result = new Gson()
                .fromJson(eventObject,
                        ChannelPushRemoveEntity.NameValuePairsBean
                                .class);
        ChannelDB oldChannelDb
                = ChannelRepository.getChannel(result.getChannelId());
        // The member count shrinks by the number of removed user ids, for example 7 - 2 = 5. There
        // is no lower bound check.
        oldChannelDb.setMember_count(oldChannelDb
                .getMember_count() - result
                .getUserIds()
                .getValues()
                .size());
        oldChannelDb.save();
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get
                    (i);
            if (result.getChannelId() ==
                    channel.getId()) {
                channel.setMember_count
                        (channel.getMember_count()
                                - result.getUserIds()
                                .getValues()
                                .size());
                channel.save();
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe
    public void onClearGroupRecordEvent(GroupRecordClearedEvent event) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get
                    (i);
            if (event.getChannelId() ==
                    channel.getId()) {
                channel.setLast_msg("");
                channel.setSendingCid
                        (null);
                channel.save();
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe
    public void onClearAllDataEvent(AllDataClearedEvent event) {
        channels.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches on the row's user id, not its channel id. The alias is changed in memory only, with
     * no save.
     */
    @Subscribe
    public void onFriendSettingEvent(MemoAliasChangedEvent
                                             event) {
        for (int i = 0; i < channels.size();
             i++) {
            ChannelDB channel = channels
                    .get(i);
            if (event
                    .getUserId() == channel.getUser_id()) {
                channel
                        .setMemo_alias
                                (event.getMemoAlias());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe
    public void onChangeGroupNameEvent(GroupNameChangedEvent
                                               event) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            if (event.getChannelId() == channel.getId()) {
                channel.setName(event.getName());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe
    public void onMutedChangeEvent(MutedChangedEvent
                                           event) {
        for (int i = 0; i < channels.size(); i++) {
            ChannelDB channel = channels.get(i);
            if (event.getChannelId() == channel.getId()) {
                channel.setMuted(event.isMuted());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Only the in-memory row changes. There is no save and no adapter notify.
     */
    @Subscribe
    public void onChangeAnnouncementEvent(AnnouncementChangedEvent
                                                  event) {
        for (int i = 0; i < channels.size(); i++) {
            if (event.getChannelId() == channels.get(i)
                    .getId()) {
                channels.get(i)
                        .setAnnouncement(event
                                .getAnnouncement());
                break;
            }
        }
    }

    /**
     * The socket is reconnected on every resume, and openChannelId is reset so messages arriving
     * while this list is visible do not count as being in the open channel.
     */
    @Override
    public void onResume() {
        super.onResume();
        SocketClient.getInstance()
                .connect();
        openChannelId = -1;
    }

    @Override
    public void onAuthInvalid() {
        startActivity(new Intent(getContext(),
                LoginActivity.class));
    }

    /**
     * The preview falls back to the newest remaining message; if there is none, the preview is
     * emptied. The sending marker follows that message's sending state.
     */
    public final void updateChannelLastMsg(WithdrawEntity.NameValuePairsBean result,
                                      ChannelDB channel) {
        MessageDB lastDb = ChannelRepository
                .getLastMessage(channel.getId(),
                        result.getCid());
        if (lastDb != null) {
            channel.setLast_msg(lastDb
                    .getContent());
            channel.setLast_msg_at(lastDb
                    .getCreated_at());
            if (lastDb.isSending()) {
                channel.setSendingCid
                        (lastDb.getCid());
            } else {
                channel.setSendingCid
                        (null);
            }
        } else {
            channel.setLast_msg("");
        }
        int count = channel.getUnread_msg_count();
        // Unread is decremented but never below 0: 3 becomes 2, and 0 stays 0.
        if (count > 0) {
            channel.setUnread_msg_count(--count);
        }
        channel.save();
    }

    /**
     * Stores a notice message whose text is the system prefix plus the formatted reason, with a
     * freshly generated cid.
     */
    public final void addSystemMessage(ChannelDB channel, String reason) {
        MessageDB messageDb = new MessageDB();
        messageDb.setChannel_id(channel.getId());
        messageDb.setContent(getString(R.string.system_message_prefix) +
                ErrorCodeMapper.getInstance().getReasonText(reason));
        messageDb.setCid(ErrorCodeMapper.generateCid());
        messageDb.setNickname(channel.getNickname());
        messageDb.setAvatar(channel.getAvatar());
        messageDb.setCreated_at(new DateTime().toInstant()
                .toString());

        ChannelRepository.saveMessage(messageDb);
    }

    /**
     * Each notice adds one unread (2 becomes 3) and marks the channel pushNew. It is saved before
     * being returned to the caller.
     */
    public final ChannelDB createNoticeChannel(WithdrawEntity.NameValuePairsBean result) {
        ChannelDB noticeChannel = ChannelRepository.getSystemChannel();
        noticeChannel.setLast_msg(getString(R.string.system_message_prefix) + ErrorCodeMapper.getInstance().getReasonText(result.getReason()));
        noticeChannel.setLast_msg_at(new DateTime().toInstant()
                .toString());
        noticeChannel.setUnread_msg_count(noticeChannel.getUnread_msg_count() + 1);
        noticeChannel.setPushNew(true);
        noticeChannel.save();
        return noticeChannel;
    }

    public final void initPopup() {
        popupView =
                LayoutInflater.from(getContext()).inflate(R.layout
                        .popup_home, null, false);
        // The popup wraps its content and is focusable, and the background drawable lets touches
        // outside it or the back key dismiss it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupView.findViewById(R.id.add_account_tv).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AddFriendActivity.class));
            popupWindow.dismiss();
        });
        popupView.findViewById(R.id.add_group_tv).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CreateGroupActivity.class));
            popupWindow.dismiss();
        });

    }

    public final void togglePopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // The computed position is shifted 20 px left and 30 px down, so (300, 120) becomes
            // (280, 150).
            int[] location = ErrorCodeMapper.calculatePopupPosition(homeAddIv, popupView);
            location[0] = location[0] - 20;
            location[1] = location[1] + 30;
            popupWindow.showAtLocation(homeAddIv, Gravity.NO_GRAVITY, location[0], location[1]);
        }
    }

    @OnClick(R.id.home_add_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.home_add_iv) {
            togglePopup();
        }
    }
}
