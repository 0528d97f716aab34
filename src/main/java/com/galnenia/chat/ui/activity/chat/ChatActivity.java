/*
 * Runs the chat screen for one channel. initView reads the channel from the intent, asks the
 * presenter to open it, and then fills the message list through the MessageUi callbacks:
 * onViewCallback pages from the local store, while showOpenFailed, loadMessages and showMessages
 * walk the stored unread ids in batches of up to 15. The list `messages` is shared with
 * ChatAdapter and stays ordered oldest first. Index 0 is the anchor for loading older pages, and
 * new, pushed and resent messages are appended at the end. Composer input, the emoticon and
 * attachment panels, picked images and EventBus socket pushes all end up as changes to that list,
 * to the local store and to the channel summary.
 */
package com.galnenia.chat.ui.activity.chat;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.chat.R;
import app.util.ErrorCodeMapper;
import app.widget.dialog.MessageDialog;
import com.galnenia.chat.emoticon.EmoticonListener;
import app.richtext.RichTextHelper;
import app.common.MultiCompressListenerAdapter;
import app.common.CompressListenerAdapter;
import app.chat.message.MessageUi;
import app.chat.message.MessageView;
import app.chat.message.MessageViewDelegate;
import app.loading.SimpleTextWatcher;
import app.model.MessageSentEvent;
import app.model.FriendRequestEvent;
import app.model.ChannelHolder;
import app.model.GroupCreatedEvent;
import app.model.MemoAliasChangedEvent;
import app.model.MutedChangedEvent;
import app.model.GroupNameChangedEvent;
import app.model.FriendDeletedEvent;
import app.model.AnnouncementChangedEvent;
import app.model.SocketEvent;
import app.model.GroupExitedEvent;
import app.model.GroupRecordClearedEvent;
import app.model.ChannelOpenedEvent;
import app.model.RecordClearedEvent;
import app.util.ChannelRepository;
import app.util.UserUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.orhanobut.logger.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnenia.chat.adapter.ChatAdapter;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.emoji.EmoticonPickerView;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.ui.activity.group_detail.GroupDetailActivity;
import com.galnenia.chat.ui.activity.group_detail.SingleDetailActivity;
import com.galnenia.chat.ui.activity.user_info.UserInfoActivity;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.factory.entity.ChannelPushAddUserEntity;
import com.galnenia.factory.entity.ChannelPushRemoveEntity;
import com.galnenia.factory.entity.ChannelPushUpdateEntity;
import com.galnenia.factory.entity.MessageUnreadEntity;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.galnenia.factory.entity.TypingEntity;
import com.galnenia.factory.entity.WithdrawEntity;
import com.luck.picture.lib.entity.LocalMedia;

import me.shaohui.advancedluban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements MessageUi so MessageViewDelegate can call back into it. It is also the
 * touch listener of chatEt, the listener that receives symbols from the emoticon picker, and the
 * adapter's listener for pulling older messages when the list is scrolled to the top.
 */
public class ChatActivity extends BaseActivity<MessageView> implements MessageUi, View.OnTouchListener, EmoticonListener, BaseQuickAdapter.UpFetchListener {
    @BindView(R.id.ej_image)
    public ImageView ejImage;
    @BindView(R.id.chat_et)
    public EditText chatEt;
    @BindView(R.id.chat_input_ll)
    public LinearLayout chatInputLl;
    @BindView(R.id.chat_add_ll)
    public LinearLayout chatAddLl;

    /**
     * Rebuilt from the intent JSON in initView and replaced by a fresh stored copy in
     * onFriendSettingEvent. Type "s" keeps every message local, "d" enables typing notices and the
     * single-chat detail page, and "g" gets the member count in the title.
     */
    public ChannelDB channel;

    /**
     * Built on the `messages` list itself, so code here can change `messages` directly and then
     * notify the adapter.
     */
    public ChatAdapter adapter;

    @BindView(R.id.activity_chat_rv)
    public RecyclerView activityChatRv;
    @BindView(R.id.activity_chat_more)
    public ImageView activityChatMore;
    @BindView(R.id.activity_chat_title_tv)
    public TextView activityChatTitleTv;

    /**
     * Oldest message first. The first element is the anchor for the next older page and the last
     * is the newest.
     */
    public List<MessageDB> messages;

    public PopupWindow popupWindow;

    /**
     * The copy icon inside the popup. showCopyPopup also passes it to the helper that computes
     * where the popup appears.
     */
    public View copyButton;

    public Button sendButton;


    /**
     * Text of the bubble that was long-pressed last. The copy button copies it.
     */
    public String copiedText;

    /**
     * Ids of unread messages not yet loaded, read from the store in showOpenFailed. It stays null
     * until then, which onUpFetch treats the same as empty.
     */
    public List<Integer> unreadIds;

    /**
     * Last id of the batch most recently requested by loadMessages. consumeUnreadIds drops head
     * ids that are at or above it.
     */
    public int lastProcessedId;


    /**
     * A single instance, so removeCallbacks in onViewClicked can cancel the exact task that
     * onTouch or the panel toggles posted.
     */
    public Runnable hidePanelsTask = this::hidePanels;


    @BindView(R.id.emoticon_picker_view)
    public EmoticonPickerView emoticonPickerView;


    /**
     * The channel travels as JSON under "channelEntity", which initView reads back. The ChannelOpenedEvent event
     * is posted before the activity starts.
     */
    public static void start(BaseActivity activity, ChannelDB channel) {
        // Gson writes the whole ChannelDB, so every field initView needs must survive JSON
        // serialization.
        String channelStr = new Gson().toJson(channel);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("channelEntity", channelStr);
        EventBus.getDefault().post(new ChannelOpenedEvent(channel.getId()));
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Order matters. sendButton must be looked up before setupInputListeners attaches its click
     * listener. If the intent carries no channel, the method returns before the list, the
     * listeners and openChannel, and the view stays empty.
     */
    @Override
    public void initView() {
        emoticonPickerView.setWithSticker(false);
        sendButton = emoticonPickerView.findViewById(R.id.btnSend);
        initCopyPopup();

        String channelData = getIntent().getStringExtra("channelEntity");
        channel = new Gson().fromJson(channelData, ChannelDB.class);
        if (channel == null) return;

        updateTitle();
        // INVISIBLE rather than GONE keeps the title bar layout unchanged.
        if (channel.getType().equals("s")) activityChatMore.setVisibility(View.INVISIBLE);

        initMessageList();
        setupInputListeners();

        // The loading indicator stays up until onViewCallback or showOpenFailed dismisses it.
        toggleLoading(R.string.label_chat_loading, true, false);
        presenter.openChannel(channel.getId());
    }

    /**
     * Wires the composer. The text watcher styles emoji and reports typing, while the keyboard
     * action and the send button both turn trimmed text into a "text" message.
     */
    private void setupInputListeners() {
        chatEt.setOnTouchListener(this);
        chatEt.addTextChangedListener(new SimpleTextWatcher() {
            // afterTextChanged does not receive the changed range, so onTextChanged stores it
            // here. Pasting 3 characters at index 5, for example, gives start 5 and count 3 for
            // applyEmojiSpans.
            private int start, count;

            @Override
            public void afterTextChanged(Editable s) {
                RichTextHelper.applyEmojiSpans(ChatActivity.this, s, start, count);
                // Only "d" channels send typing notices. Clearing the field sends stopTyping and
                // any other edit sends startTyping.
                if (!"d".equals(channel.getType())) return;

                if (s.toString().isEmpty()) {
                    presenter.stopTyping(channel.getId());
                } else {
                    presenter.startTyping(channel.getId());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }


        });

        // Returns true only when the trimmed input is empty, which consumes the action. After a
        // send it returns false, so the default editor action still runs. The field is cleared
        // before createMessage runs.
        chatEt.setOnEditorActionListener((v, actionId, event) -> {
            String messageText = chatEt.getText().toString().trim();
            if (!messageText.isEmpty()) {
                chatEt.setText("");
                createMessage(messageText, "text");
            } else {
                chatEt.setText("");
                return true;
            }
            return false;
        });

        chatEt.setOnFocusChangeListener((v, hasFocus) -> {
            ejImage.setImageResource(hasFocus ? R.drawable.chat_keyboard : R.mipmap.chat_emoji);
        });

        // Unlike the editor action, the send button clears the field after the message is created.
        // Whitespace-only input is just erased.
        sendButton.setOnClickListener(v -> {
            String messageText = chatEt.getText().toString().trim();
            if (messageText.isEmpty()) {
                chatEt.setText("");
            } else {
                createMessage(messageText, "text");
                chatEt.setText("");
            }
        });
    }

    /**
     * Builds the title from the current channel. It also restores the title after a typing notice.
     * For "d", a non-empty memo alias wins over the nickname. For "g", names over 10 characters
     * are cut: "ABCDEFGHIJKL" with 5 members shows "ABCDEFGHIJ...(5)". An empty group name leaves
     * the title as it was.
     */
    private void updateTitle() {
        if ("d".equals(channel.getType())) {
            if (channel.getMemo_alias() != null && !channel.getMemo_alias().isEmpty()) {
                activityChatTitleTv.setText(channel.getMemo_alias());
            } else {
                activityChatTitleTv.setText(channel.getNickname());
            }
        } else if ("g".equals(channel.getType())) {
            if (TextUtils.isEmpty(channel.getName())) return;
            if (channel.getName().length() > 10) {
                activityChatTitleTv.setText(String.format("%s...(%s)", channel.getName().substring(0, 10), channel.getMember_count()));
            } else {
                activityChatTitleTv.setText(String.format("%s(%s)", channel.getName(), channel.getMember_count()));
            }
        } else {
            activityChatTitleTv.setText(channel.getName());
        }
    }

    /**
     * Adds a local-only "system-notice" row with a fresh cid after a FRIEND_IN_BLACKLIST send
     * error. It is stored but never sent.
     */
    private void addSystemNotice() {
        MessageDB notice = new MessageDB();
        notice.setCid(ErrorCodeMapper.generateCid());
        notice.setChannel_id(channel.getId());
        notice.setCreated_at(new DateTime().toInstant().toString());
        notice.setType("system-notice");
        notice.setContent(getString(R.string.label_system_error));
        messages.add(notice);
        ChannelRepository.saveMessage(notice);
        activityChatRv.scrollToPosition(messages.size() - 1);
    }

    /**
     * Adds a local "message-blocked" row after FRIEND_RELATIONSHIP_NOT_EXIST. The stored channel
     * summary is also updated, with the pushNew and delete flags set and the notice as last
     * message, and posted as a ChannelHolder for subscribers.
     */
    private void addBlockedNotice() {
        MessageDB notice = new MessageDB();
        notice.setCid(ErrorCodeMapper.generateCid());
        notice.setChannel_id(channel.getId());
        notice.setCreated_at(new DateTime().toInstant().toString());
        notice.setType("message-blocked");
        notice.setContent(channel.getNickname() + getString(R.string.text_blocked_tip));
        messages.add(notice);
        ChannelRepository.saveMessage(notice);
        activityChatRv.scrollToPosition(messages.size() - 1);

        ChannelDB channelEntity = ChannelRepository.getChannel(notice.getChannel_id());
        channelEntity.setPushNew(true);
        channelEntity.setDelete(true);
        channelEntity.setLast_msg(notice.getContent());
        channelEntity.setLast_msg_at(new DateTime().toInstant().toString());
        channelEntity.save();

        EventBus.getDefault().post(new ChannelHolder(channelEntity));
    }

    /**
     * Built once and reused for every long press. The copy button copies the current copiedText
     * through the message helper and closes the popup.
     */
    private void initCopyPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_copy_layout, null, false);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_tooltip));
        popupWindow.setFocusable(true);
        copyButton = popupView.findViewById(R.id.iv_copy);
        copyButton.setOnClickListener(v -> {
            ErrorCodeMapper.getMessageHelper().copyText(copiedText);
            popupWindow.dismiss();
        });
    }

    private void initMessageList() {
        messages = new ArrayList<>();
        // Bubbles vary in height, so the RecyclerView is not told its size is fixed.
        activityChatRv.setHasFixedSize(false);
        activityChatRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(messages);
        adapter.bindToRecyclerView(activityChatRv);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setUpFetchListener(this);
        activityChatRv.setAdapter(adapter);

        // Only the two text bubble ids open the copy popup. copiedText is set right after the
        // popup is shown, which is before its copy button can be tapped. Returning false leaves
        // the long press unconsumed.
        adapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.content_tv || viewId == R.id.send_content_tv) {
                showCopyPopup(view);
                copiedText = ((TextView) view).getText().toString().trim();
            }
            return false;
        });

        // A tap on another user's avatar opens their detail, and a tap on your own opens your
        // profile. Images open a preview except in "s" channels, and the failure marker offers a
        // resend.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.avatar:
                    openUserDetail(position);
                    break;
                case R.id.send_avatar:
                    startActivity(new Intent(this, UserInfoActivity.class));
                    break;
                case R.id.content_image:
                case R.id.send_content_image:
                    if (!"s".equals(channel.getType())) {
                        PreviewPhotoActivity.startPreview(this, messages.get(position));
                    }
                    break;
                case R.id.isDelete:
                    showMessageDialog(adapter, position);
                    break;
            }
        });

        // Up-fetch is switched on only after 500 ms, so it cannot fire while the first page is
        // still being laid out.
        activityChatRv.postDelayed(() -> adapter.setUpFetchEnable(true), 500);
    }

    // 丢弃已经加载过的未读消息 id
    private void consumeUnreadIds() {
        // Removes head ids while they are at or above lastProcessedId and deletes each from the
        // stored unread set. It stops at the first lower id, which becomes the new
        // lastProcessedId. For example, [50, 48, 45] with lastProcessedId 48 drops 50 and 48 and
        // sets lastProcessedId to 45.
        if (unreadIds.size() == 0) return;
        Integer id = unreadIds.get(0);
        if (id >= lastProcessedId) {
            unreadIds.remove(0);
            ChannelRepository.deleteUnread(channel.getId(), id);
            consumeUnreadIds();
        } else {
            lastProcessedId = id;
        }
    }

    /**
     * Builds a local outgoing message with a fresh cid, the current user and the current time. It
     * stores it, appends it and updates the channel summary. Outside "s" channels it is marked as
     * sending. Only text is sent from here: image callers send the returned message themselves,
     * which is why it is returned.
     */
    private MessageDB createMessage(String messageContent, String messageType) {
        final MessageDB message = new MessageDB();
        message.setCid(ErrorCodeMapper.generateCid());
        message.setType(messageType);
        message.setUser_id(UserUtil.getId());
        message.setUid(UserUtil.getUid());
        message.setCreated_at(new DateTime().toInstant().toString());
        message.setChannel_id(channel.getId());
        message.setAvatar(UserUtil.getAvatar());
        if (!"s".equals(channel.getType())) message.setSending(true);

        // For images the file path goes into uploadFile and the content becomes the "image" label,
        // so the channel summary and last message show that label.
        if ("text".equals(messageType)) {
            message.setContent(messageContent);
        } else if (messageType.equals("image")) {
            message.setUploadFile(messageContent);
            message.setContent(getString(R.string.text_image));
        }
        ChannelRepository.saveMessage(message);
        messages.add(message);
        int sentIndex = messages.size() - 1;

        if (!"s".equals(channel.getType()) && "text".equals(messageType)) {
            presenter.sendMessage(message);
        }

        activityChatRv.scrollToPosition(sentIndex);
        // The full refresh also covers a row that showMessageDialog removed from `messages` just
        // before calling this.
        adapter.notifyDataSetChanged();
        updateChannelState(message, message.getCid());
        return message;
    }

    /**
     * Long-pressing again while the popup is showing only closes it. Otherwise the popup opens at
     * the helper's position, moved left by half the bubble width plus 10 px.
     */
    private void showCopyPopup(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] popupPosition = ErrorCodeMapper.calculatePopupPosition(view, copyButton);
            popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, popupPosition[0] - view.getWidth() / 2 - 10, popupPosition[1]);
        }
    }

    /**
     * Dismisses loading and, only when the list is still empty, shows up to 15 stored messages
     * scrolled to the bottom. It also serves as the fallback from showOpenFailed and from socket
     * connection errors. Because of the empty-list check, repeated calls never duplicate rows.
     */
    @Override
    public void onViewCallback() {
        super.onViewCallback();
        if (isFinishing()) return;
        dismissLoading();
        if (messages.size() != 0) return;

        List<MessageDB> initialMessages = ChannelRepository.getMessages(channel.getId(), 0, 15);
        if (!initialMessages.isEmpty()) {
            messages.addAll(initialMessages);
            activityChatRv.scrollToPosition(messages.size() - 1);
            if (adapter != null) adapter.setUpFetching(false);
        }
    }

    /**
     * On every finger-down outside the focused EditText the keyboard is hidden. The event is
     * always passed on, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocusedView = getCurrentFocus();
            if (isTouchOutsideEditText(currentFocusedView, ev)) {
                hideSoftInput(currentFocusedView);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showFriendRequestSent() {
        ErrorCodeMapper.getMessageHelper().showToast(getString(R.string.text_have_added));
    }

    /**
     * With no unread ids, this falls back to the local first page. Otherwise it is syncing when
     * the newest stored message is newer than the first unread id. In that case that message is
     * shown and up to 14 older local messages above the unread range are added before it. If fewer
     * than 15 are local, loadMessages asks the presenter for the rest. For example, 6 local
     * messages lead to a request with limit 9.
     */
    @Override
    public void showOpenFailed() {
        dismissLoading();
        unreadIds = ChannelRepository.getUnreadIds(channel.getId());
        if (unreadIds.size() == 0) {
            onViewCallback();
            return;
        }

        MessageDB latestMessage = ChannelRepository.getLatestMessage(channel.getId());
        boolean isSyncing = latestMessage != null && latestMessage.getId() > unreadIds.get(0);
        int loadedCount = 0;

        if (isSyncing) {
            Log.d(className, "latestLocalMsg--->" + latestMessage.getId());
            adapter.addData(latestMessage);
            loadedCount = fillLocalMessages(1, latestMessage, unreadIds.get(0));
        }

        if (loadedCount >= 15) {
            adapter.notifyDataSetChanged();
        } else {
            // When syncing, the current oldest row anchors the request. Otherwise there is no
            // anchor.
            MessageDB startingMessage = isSyncing ? messages.get(0) : null;
            loadMessages(loadedCount, true, startingMessage);
        }
    }

    /**
     * Clears the fetching flag so the user can pull to retry.
     */
    @Override
    public void showUnreadError() {
        adapter.setUpFetching(false);
    }

    /**
     * "/DEL" sends only a key-down delete, which removes one character before the cursor. Any
     * other symbol replaces the selection from start to end. With a collapsed cursor start equals
     * end, so the symbol is simply inserted.
     */
    @Override
    public void insertEmoticon(String symbol) {
        Editable editable = chatEt.getText();
        if ("/DEL".equals(symbol)) {
            // 模拟删除操作：发送删除按键事件
            chatEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = chatEt.getSelectionStart();
            int end = chatEt.getSelectionEnd();
            if (start < 0) start = 0;
            int len = (start >= 0) ? end : 0;
            editable.replace(start, len, symbol);
        }
    }

    /**
     * Attached to chatEt. When the finger lifts, hidePanels runs 500 ms later, closing the
     * emoticon or attachment panel after the keyboard has had time to come up.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            chatAddLl.postDelayed(hidePanelsTask, 500);
        }
        return false; // 允许后续事件处理（如 EditText 获取焦点）
    }

    /**
     * The emoticon and attachment toggles each hide the other panel first. Opening a panel cancels
     * any pending hidePanelsTask and sets ADJUST_NOTHING so the layout does not jump when the
     * keyboard hides. Closing posts hidePanelsTask after 500 ms and refocuses the field only if
     * the keyboard is shown. Camera and gallery use request codes 909 and 188, which
     * onActivityResult checks.
     */
    @OnClick({R.id.activity_chat_back, R.id.activity_chat_more, R.id.ej_image, R.id.chat_add_iv, R.id.chat_camera_ll, R.id.chat_pic_ll})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.activity_chat_back:
                finish();
                break;
            case R.id.activity_chat_more:
                if (channel == null) return;
                if ("d".equals(channel.getType())) {
                    SingleDetailActivity.start(this, channel);
                } else {
                    GroupDetailActivity.start(this, channel);
                }
                break;
            case R.id.ej_image:
                chatAddLl.setVisibility(View.GONE);
                if (emoticonPickerView.getVisibility() == View.VISIBLE) {
                    ejImage.setImageResource(R.drawable.chat_keyboard);
                    emoticonPickerView.attach(this);
                    ErrorCodeMapper.hideKeyboard(chatEt);
                    emoticonPickerView.postDelayed(hidePanelsTask, 500);
                    if (ErrorCodeMapper.isKeyboardShown(chatEt)) {
                        chatEt.postDelayed(() -> chatEt.requestFocus(), 500);
                    } else {
                        chatEt.clearFocus();
                    }
                } else {
                    ejImage.setImageResource(R.mipmap.chat_emoji);
                    emoticonPickerView.attach(this);
                    emoticonPickerView.removeCallbacks(hidePanelsTask);
                    ErrorCodeMapper.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    emoticonPickerView.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(view);
                    chatEt.clearFocus(); // 清除编辑框焦点
                }
                break;
            case R.id.chat_add_iv:
                emoticonPickerView.setVisibility(View.GONE);
                if (chatAddLl.getVisibility() == View.VISIBLE) {
                    ejImage.setImageResource(R.drawable.chat_keyboard);
                    ErrorCodeMapper.hideKeyboard(chatEt);
                    chatAddLl.postDelayed(hidePanelsTask, 500);
                    if (ErrorCodeMapper.isKeyboardShown(chatEt)) {
                        chatEt.postDelayed(() -> chatEt.requestFocus(), 500);
                    } else {
                        chatEt.clearFocus();
                    }
                } else {
                    ejImage.setImageResource(R.mipmap.chat_emoji);
                    chatAddLl.removeCallbacks(hidePanelsTask);
                    ErrorCodeMapper.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    chatAddLl.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(view);
                    chatEt.clearFocus(); // 清除编辑框焦点
                }
                break;
            case R.id.chat_camera_ll:
                PictureSelectionModel cameraModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
                cameraModel.selectionMode(PictureSelectionModel.SINGLE);
                cameraModel.isCamera(true);
                cameraModel.enableCrop(false);
                cameraModel.forResult(909);
                break;
            case R.id.chat_pic_ll:
                PictureSelectionModel picModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
                // The gallery allows up to 9 images and also offers the camera. The camera path
                // above takes a single photo.
                picModel.maxSelectNum(9);
                picModel.selectionMode(PictureSelectionModel.MULTIPLE);
                picModel.isCamera(true);
                picModel.enableCrop(false);
                picModel.forResult(188);
                break;
        }
    }


    // 隐藏表情面板和更多面板
    private void hidePanels() {
        // Each branch restores ADJUST_RESIZE, undoing the ADJUST_NOTHING set when a panel was
        // opened in onViewClicked.
        if (chatAddLl.getVisibility() == View.VISIBLE) {
            chatAddLl.setVisibility(View.GONE);
            ErrorCodeMapper.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (emoticonPickerView.getVisibility() == View.VISIBLE) {
            emoticonPickerView.setVisibility(View.GONE);
            ErrorCodeMapper.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Ignores cancelled results and unknown request codes. Picked images are compressed with Luban
     * before becoming messages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        if (requestCode == 188 || requestCode == 909) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            for (LocalMedia media : mediaList) {
                files.add(new File(media.getPath()));
            }
            Luban compressor = Luban.compress(this, files);
            compressor.setMaxSize(400);

            if (requestCode == 909) {
                // The camera result yields one file. The message is created even in "s" channels,
                // but only other channel types upload it.
                compressor.launch(new CompressListenerAdapter() {
                    @Override
                    public void onSuccess(File file) {
                        MessageDB message = createMessage(file.getPath(), "image");
                        if ("s".equals(channel.getType())) return;
                        presenter.uploadAndSend(message);
                    }
                });
            } else {
                // Each gallery file becomes its own message in picking order. Outside "s" channels
                // the whole batch goes to sendAllMessages 400 ms after the rows are added.
                compressor.launch(new MultiCompressListenerAdapter() {
                    @Override
                    public void onSuccess(List<File> files) {
                        List<MessageDB> messageList = new ArrayList<>();
                        for (File file : files) {
                            MessageDB message = createMessage(file.getPath(), "image");
                            messageList.add(message);
                        }
                        if ("s".equals(channel.getType())) return;
                        activityChatRv.postDelayed(() -> presenter.sendAllMessages(messageList), 400);
                    }
                });
            }
        }
    }

    @Subscribe
    public void onChangeAnnouncementEvent(AnnouncementChangedEvent event) {
        String announcement = event.getAnnouncement();
        // Only stored on the channel. Nothing on screen shows the announcement.
        channel.setAnnouncement(announcement);
        channel.save();
    }

    @Subscribe
    public void onChangeGroupNameEvent(GroupNameChangedEvent event) {
        String channelName = event.getName();
        channel.setName(channelName);
        channel.save();
        // Sets the raw name, without the truncation and member count that updateTitle adds for
        // groups.
        activityChatTitleTv.setText(channelName);
    }

    @Subscribe
    public void onClearGroupRecordEvent(GroupRecordClearedEvent event) {
        // Empties only the on-screen list. Store cleanup is left to whoever posted the event.
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onClearRecordEvent(RecordClearedEvent event) {
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onDeleteFriendEvent(FriendDeletedEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView having set channel. Pausing and destroying both use channel.getId()
        // unconditionally.
        presenter.closeChannel(channel.getId());
    }

    /**
     * Dispatches socket pushes by event name, and every handler below it ignores other channels.
     * Any exception, such as from a malformed payload, is caught and logged, so one bad push
     * cannot crash the screen.
     */
    @Subscribe
    public void onSocketEvent(SocketEvent pushEvent) {
        try {
            String eventName = pushEvent.getEvent();
            String eventData = pushEvent.getData();
            Logger.t(className).d("event.getEvent()-->" + eventName);

            if (eventName == null) return;

            if (eventName.equals("message:push-unread")) {
                handleUnreadPush(eventData);
            } else if (eventName.equals("message:push")) {
                handleMessagePush(eventData);
            } else if (eventName.equals("channel:push-addUser")) {
                handleAddUserPush(eventData);
            } else if (eventName.equals("typing:push-start")) {
                // A typing start for this channel replaces the title with a fixed typing text, and
                // the matching stop restores it through updateTitle.
                TypingEntity typingEntity = new Gson().fromJson(pushEvent.getData(), TypingEntity.class);
                if (typingEntity.getNameValuePairs().getChannelId() == channel.getId()) {
                    activityChatTitleTv.setText("对方正在输入……");
                }
            } else if (eventName.equals("typing:push-stop")) {
                TypingEntity typingEntity = new Gson().fromJson(pushEvent.getData(), TypingEntity.class);
                if (typingEntity.getNameValuePairs().getChannelId() == channel.getId()) {
                    updateTitle();
                }
            } else if (eventName.equals("message:push-withdraw")) {
                handleWithdrawPush(eventData);
            } else if (eventName.equals("channel:push-removeUser")) {
                handleRemoveUserPush(eventData);
            } else if (eventName.equals("channel:push-update")) {
                handleChannelUpdatePush(eventData);
            } else if (eventName.equals("connect_timeout")) {
                ErrorCodeMapper.getMessageHelper().showToast(getString(R.string.tip_connect_timeout));
                onViewCallback();
            } else if (eventName.equals("connect_error")) {
                ErrorCodeMapper.getMessageHelper().showToast(getString(R.string.text_connect_error));
                onViewCallback();
            }
        } catch (Exception e) {
            Log.e(className, e.getMessage());
        }
    }

    @Subscribe
    public void onExitGroupEvent(GroupExitedEvent event) {
        finish();
    }

    @Subscribe
    public void onMutedChangeEvent(MutedChangedEvent event) {
        channel.setMuted(event.isMuted());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the typing notice on every pause, whatever the channel type.
        presenter.stopTyping(channel.getId());
    }

    @Subscribe
    public void onSendFriendRequestEvent(FriendRequestEvent event) {
        // Sends the request from the current user to the channel's user, with the text carried by
        // the event.
        presenter.requestFriend(UserUtil.getUid(), channel.getUser_id(), event.getMessage());
    }

    @Subscribe
    public void onSendMessageSuccessEvent(MessageSentEvent event) {
        // Redraws the row whose cid matches, so its sending state updates.
        refreshMessage(event.getCid());
    }

    @Subscribe
    public void onStartGroupChatEvent(GroupCreatedEvent event) {
        finish();
    }

    @Subscribe
    public void onFriendSettingEvent(MemoAliasChangedEvent event) {
        // Reloads the channel from the store to pick up the new memo alias, then redraws the title
        // and every row sent by that user.
        channel = ChannelRepository.getChannel(channel.getId());
        updateTitle();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getUser_id() == event.getUserId()) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void handleAddUserPush(String userData) {
        ChannelPushAddUserEntity.NameValuePairsBeanX pushAddUserEntity = new Gson().fromJson(userData, ChannelPushAddUserEntity.NameValuePairsBeanX.class);
        if (pushAddUserEntity.getChannelId() == channel.getId()) {
            // Adds the number of pushed users to the stored count, for example 5 + 2 = 7, then
            // saves and retitles.
            channel.setMember_count(channel.getMember_count() + pushAddUserEntity.getChannelUsers().getValues().size());
            channel.save();
            updateTitle();
        }
    }

    /**
     * Unknown messages get createMillis from created_at when it is missing, because onUpFetch
     * pages by that value. They are then appended, scrolled to and stored. When the sender is the
     * current user, the stored copy is updated and the newest local row with the same cid is
     * replaced by the server copy.
     */
    private void handleMessagePush(String messageData) {
        MessageDB pushedMessage = new Gson().fromJson(messageData, MessageDB.class);
        if (pushedMessage != null && channel.getId() == pushedMessage.getChannel_id()) {
            if (!ChannelRepository.containsMessage(pushedMessage)) {
                if (pushedMessage.getCreateMillis() == 0) {
                    String createdAt = pushedMessage.getCreated_at() == null ? "" : pushedMessage.getCreated_at();
                    pushedMessage.setCreateMillis(new DateTime(createdAt).getMillis());
                }
                messages.add(pushedMessage);
                activityChatRv.scrollToPosition(messages.size() - 1);
                ChannelRepository.saveMessage(pushedMessage);
            }
            if (pushedMessage.getUser_id() == UserUtil.getId()) {
                ChannelRepository.updateMessage(pushedMessage);
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (pushedMessage.getCid().equals(messages.get(i).getCid())) {
                        messages.set(i, pushedMessage);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only attributes present in the push overwrite the channel. A push without an attribute
     * object changes nothing.
     */
    private void handleChannelUpdatePush(String channelData) {
        ChannelPushUpdateEntity.NameValuePairsBeanX pushUpdateEntity = new Gson().fromJson(channelData, ChannelPushUpdateEntity.NameValuePairsBeanX.class);
        if (pushUpdateEntity.getChannelId() == channel.getId()) {
            ChannelPushUpdateEntity.NameValuePairsBeanX.AttrsBean.NameValuePairsBean attrsEntity = pushUpdateEntity.getAttrs().getNameValuePairs();
            if (attrsEntity == null) return;
            if (attrsEntity.getName() != null) channel.setName(attrsEntity.getName());
            if (attrsEntity.getAvatar() != null) channel.setAvatar(attrsEntity.getAvatar());
            if (attrsEntity.getAnnouncement() != null)
                channel.setAnnouncement(attrsEntity.getAnnouncement());
            channel.save();
            updateTitle();
        }
    }

    /**
     * Subtracts the number of removed user ids from the stored count, then saves and retitles.
     */
    private void handleRemoveUserPush(String userData) {
        ChannelPushRemoveEntity.NameValuePairsBean pushRemoveEntity = new Gson().fromJson(userData, ChannelPushRemoveEntity.NameValuePairsBean.class);
        if (pushRemoveEntity.getChannelId() == channel.getId()) {
            channel.setMember_count(channel.getMember_count() - pushRemoveEntity.getUserIds().getValues().size());
            channel.save();
            updateTitle();
        }
    }

    /**
     * Reads only the first entity of the pushed list. A message is skipped when its channel id is
     * non-zero and it is either the user's own or already stored. Every other message is stored
     * and appended before a single full refresh.
     */
    private void handleUnreadPush(String unreadData) {
        final TypeToken<List<MessageUnreadEntity>> token = new TypeToken<List<MessageUnreadEntity>>() {
        };
        List<MessageUnreadEntity> unreadEntities = new Gson().fromJson(unreadData, token.getType());
        for (MessageUnreadEntity.NameValuePairsBeanX.MessagesBean.ValuesBean messageWrapper : unreadEntities.get(0).getNameValuePairs().getMessages().getValues()) {
            MessageDB mappedMessage = messageWrapper.getNameValuePairs();
            if (mappedMessage.getChannel_id() != 0 && (mappedMessage.getUser_id() == UserUtil.getId() || ChannelRepository.containsMessage(mappedMessage)))
                continue;
            ChannelRepository.saveMessage(mappedMessage);
            messages.add(mappedMessage);
        }
        activityChatRv.scrollToPosition(messages.size() - 1);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Searches from the newest row backward and redraws only the first cid match. If nothing
     * matches, it does nothing.
     */
    private void refreshMessage(String cid) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getCid().equals(cid)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Deletes the first cid match, searching from the newest row, from both the store and the
     * list. Other channels are ignored.
     */
    private void handleWithdrawPush(String withdrawData) {
        WithdrawEntity.NameValuePairsBean withdrawEntity = new Gson().fromJson(withdrawData, WithdrawEntity.NameValuePairsBean.class);
        if (withdrawEntity.getChannel_id() != channel.getId()) return;

        for (int i = messages.size() - 1; i >= 0; i--) {
            String cid = withdrawEntity.getCid();
            if (cid.equals(messages.get(i).getCid())) {
                ChannelRepository.deleteMessage(cid);
                messages.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * With no unread ids left, this pages the store for up to 15 messages older than the oldest
     * row's createMillis. A short or empty page disables further fetching. The new page is
     * prepended after 300 ms and the view scrolls to its last item, keeping the reading position.
     * With unread ids, local messages are backfilled first and loadMessages requests the rest.
     */
    @Override
    public void onUpFetch() {
        if (messages == null || messages.size() == 0) return;

        adapter.setUpFetching(true);
        MessageDB oldestMessage = messages.get(0);
        if (unreadIds == null || unreadIds.size() == 0) {
            List<MessageDB> moreMessages = ChannelRepository.getMessages(channel.getId(), oldestMessage.getCreateMillis(), 15);
            if (moreMessages == null || moreMessages.isEmpty()) {
                adapter.setUpFetchEnable(false);
                return;
            }
            if (moreMessages.size() < 15) adapter.setUpFetchEnable(false);
            activityChatRv.postDelayed(() -> {
                adapter.addData(0, moreMessages);
                activityChatRv.scrollToPosition(moreMessages.size() - 1);
                adapter.setUpFetching(false);
            }, 300L);
        } else {
            int loadedCount = 0;
            if (oldestMessage != null) {
                loadedCount = fillLocalMessages(0, oldestMessage, unreadIds.get(0));
                Log.d(className, "upMsg--->" + oldestMessage.getContent());
            }
            if (loadedCount >= 15) {
                activityChatRv.scrollToPosition(loadedCount - 1);
                adapter.setUpFetching(false);
            } else {
                loadMessages(loadedCount, false, messages.get(0));
            }
        }
    }

    /**
     * Requests min(unread count, 15 - loadedCount) ids. With loadedCount 6 and 4 ids left, for
     * example, the limit is 9 and the count 4. Every caller reaches here with at least one unread
     * id, so count - 1 is a valid index.
     */
    private void loadMessages(int loadedCount, boolean isInitialLoading, MessageDB lastLocalMessage) {
        if (loadedCount >= 15) return;
        int limit = (15 - loadedCount);
        int count;
        if (unreadIds.size() > limit) {
            count = limit;
        } else {
            count = unreadIds.size();
        }
        // Remembers the last requested id so that consumeUnreadIds can drop the whole batch when
        // showMessages arrives.
        lastProcessedId = unreadIds.get(count - 1);
        presenter.loadUnreadMessages(channel.getId(), unreadIds.subList(0, count), lastLocalMessage, isInitialLoading, limit);
    }

    /**
     * Clears the sending cid that updateChannelState stored, publishes the updated channel, and
     * redraws the row.
     */
    @Override
    public void showSentMessage(MessageDB message) {
        ChannelDB channelEntity = ChannelRepository.getChannel(message.getChannel_id());
        channelEntity.setSendingCid(null);
        channelEntity.update();
        EventBus.getDefault().post(new ChannelHolder(channelEntity));
        refreshMessage(message.getCid());
    }

    @Override
    public void showNotice(String timestamp, String cid) {
    }

    /**
     * Two statuses add a local notice row. Every error redraws the failed row, which exposes its
     * resend marker.
     */
    @Override
    public void showSendError(String errorStatus, String errorMessage, String cid) {
        if ("FRIEND_RELATIONSHIP_NOT_EXIST".equals(errorStatus)) {
            addBlockedNotice();
        } else if ("FRIEND_IN_BLACKLIST".equals(errorStatus)) {
            addSystemNotice();
        }
        refreshMessage(cid);
    }

    /**
     * consumeUnreadIds first drops the ids covered by this batch. Once none remain, the batch is
     * padded with older stored messages up to 15. It is then prepended: the first load scrolls to
     * the bottom, and later loads scroll to the batch's last item.
     */
    @Override
    public void showMessages(List<MessageDB> loadedMessages, boolean isInitialLoading) {
        if (isFinishing()) return;
        consumeUnreadIds();
        if (unreadIds.size() == 0) {
            loadedMessages = fillMessages(loadedMessages.get(0).getId(), loadedMessages, channel.getId());
        }
        adapter.addData(0, loadedMessages);
        if (isInitialLoading) {
            activityChatRv.scrollToPosition(messages.size() - 1);
        } else {
            activityChatRv.scrollToPosition(loadedMessages.size() - 1);
        }
        adapter.setUpFetching(false);
    }

    // 用本地更早的消息补齐到 15 条
    private List<MessageDB> fillMessages(int oldestLocalId, List<MessageDB> currentMessages, int channelId) {
        // Each step prepends the stored message just before the current oldest id. A batch of 12,
        // for example, gains at most 3. The method stops early when the store has nothing older.
        if (currentMessages.size() >= 15) return currentMessages;
        MessageDB previousMessage = ChannelRepository.getPrevMessage(channelId, oldestLocalId);
        if (previousMessage == null) return currentMessages;
        currentMessages.add(0, previousMessage);
        return fillMessages(previousMessage.getId(), currentMessages, channelId);
    }

    /**
     * Walks backward from oldestLocalMessage, prepending stored messages directly to `messages`,
     * and returns the running count. It stops at 15, when there is nothing older, or at the first
     * id not above lastProcessedUnreadId. For example, from the anchor 100 with a count of 1 and
     * unread head 97, it adds 99 and 98 and returns 3.
     */
    private int fillLocalMessages(int localCount, MessageDB oldestLocalMessage, Integer lastProcessedUnreadId) {
        if (localCount >= 15) return localCount;
        MessageDB previousMessage = ChannelRepository.getPrevMessage(channel.getId(), oldestLocalMessage.getId());
        if (previousMessage == null) return localCount;
        if (previousMessage.getId() > lastProcessedUnreadId) {
            messages.add(0, previousMessage);
            localCount++;
            localCount = fillLocalMessages(localCount, previousMessage, lastProcessedUnreadId);
        }
        return localCount;
    }

    @Override
    public MessageView createPresenter() {
        // The delegate gets this activity as its MessageUi, so presenter results come back through
        // the overrides here.
        return new MessageViewDelegate(this);
    }

    private void openUserDetail(int position) {
        // Friends and the current user open with their stored profile and a true flag. Anyone else
        // opens from the fields carried by the message, with a false flag. "s" channels open
        // nothing.
        if ("s".equals(channel.getType())) return;

        MessageDB messageEntity = messages.get(position);
        int userId = messageEntity.getUser_id();
        if (ChannelRepository.isFriend(userId) || userId == UserUtil.getId()) {
            FriendDetailActivity.start(this, ChannelRepository.getUser(userId), true);
        } else {
            SearchFriendEntity searchEntity = new SearchFriendEntity();
            searchEntity.setAvatar(messageEntity.getAvatar());
            searchEntity.setNickname(messageEntity.getNickname());
            searchEntity.setGender(messageEntity.getGender());
            searchEntity.setId(userId);
            searchEntity.setUid(messageEntity.getUid());
            FriendDetailActivity.start(this, searchEntity, false);
        }
    }

    /**
     * Resend removes the message at the tapped position from the list and the store. It then
     * re-creates it at the end with a new local record. Text goes out inside createMessage; an
     * image goes through sendMessage if it already has a file, else through uploadAndSend, and in
     * channels of type "s" stays local like text.
     */
    private void showMessageDialog(BaseQuickAdapter adapter, int position) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.create();
        dialog.setTitle(getString(R.string.text_message_tip));
        dialog.setPositiveButton(getString(R.string.text_resend), v -> {
            // The position was captured when the marker was tapped.
            MessageDB messageEntity = (MessageDB) adapter.getData().get(position);
            String dataType = messageEntity.getType();
            // An image resends its uploadFile path, because its content holds only the label.
            String messageContent = "text".equals(messageEntity.getType()) ? messageEntity.getContent() : messageEntity.getUploadFile();
            messages.remove(position);
            ChannelRepository.deleteMessage(messageEntity.getCid());
            MessageDB resentMessage = createMessage(messageContent, dataType);
            if ("image".equals(dataType) && !"s".equals(channel.getType())) {
                if (resentMessage.getFile() != null) {
                    presenter.sendMessage(resentMessage);
                } else {
                    presenter.uploadAndSend(resentMessage);
                }
            }
        });
        dialog.setNegativeButton(getString(R.string.text_cancel), null);
        dialog.show();
    }

    /**
     * Compares the touch point with the focused view's bounds in window coordinates. Edges count
     * as outside: a field at (0, 1800) sized 1080×120 contains y only strictly between 1800 and
     * 1920. When no EditText has focus, it returns false.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int right = view.getWidth() + left, bottom = view.getHeight() + top;
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Marks the stored channel as having new content, records the latest message text and time,
     * and posts it as a ChannelHolder. Outside "s" channels it also stores the cid being sent,
     * which showSentMessage clears.
     */
    private void updateChannelState(MessageDB message, String cid) {
        ChannelDB channelEntity = ChannelRepository.getChannel(channel.getId());
        channelEntity.setPushNew(true);
        if (!channel.getType().equals("s"))
            channelEntity.setSendingCid(cid);
        channelEntity.setLast_msg(message.getContent());
        channelEntity.setLast_msg_at(new DateTime().toInstant().toString());
        channelEntity.update();
        EventBus.getDefault().post(new ChannelHolder(channelEntity));
    }


}
