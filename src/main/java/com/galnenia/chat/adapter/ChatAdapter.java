/*
 * Multi-type adapter that renders a chat's MessageDB list and maps each message type to one of
 * three layouts: other people's messages, system notices and the user's own messages. convert
 * switches on the row's view type; each case sets the row time first and then wires click targets
 * and fills text, images, avatars and state through the helper methods. Join and removal notices
 * parse the content as JSON into OperateEntity and build styled text with SpanUtils, calling
 * appendOperatorName for each name. setMessageTime reads the previous entry in mData, so list
 * order decides which timestamps are shown.
 */
package com.galnenia.chat.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ErrorCodeMapper;
import app.richtext.RichTextHelper;
import app.model.FriendRequestEvent;
import app.util.ChannelRepository;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;
import lib.widget.dialog.ConfirmDialog;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.galnenia.factory.entity.OperateEntity;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.Duration;

/**
 * 聊天页面adapter
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<MessageDB, BaseViewHolder> {

    /**
     * Several types share a layout: two types use list_item_chat_others, seven use
     * list_item_chat_system and two use list_item_chat_user. Because of this, convert must show or
     * hide views for each type inside the shared layout.
     */
    public ChatAdapter(List<MessageDB> data) {
        super(data);
        //other
        addItemType(MessageDB.TYPE_TEXT_INT, R.layout.list_item_chat_others);
        addItemType(MessageDB.TYPE_IMAGE_INT, R.layout.list_item_chat_others);
        //system
        addItemType(MessageDB.TYPE_JOIN_ROOM_INT, R.layout.list_item_chat_system);
        addItemType(MessageDB.TYPE_LEAVE_ROOM_INT, R.layout.list_item_chat_system);
        addItemType(MessageDB.TYPE_BECAME_FRIEND_INT, R.layout.list_item_chat_system);
        addItemType(MessageDB.TYPE_CHANNEL_NAME_CHANGED_INT, R.layout.list_item_chat_system);
        addItemType(MessageDB.TYPE_MESSAGE_BLOCKED_INT, R.layout.list_item_chat_system);
        addItemType(MessageDB.TYPE_SYSTEM_NOTICE_INT, R.layout.list_item_chat_system);
        addItemType(MessageDB.TYPE_SYSTEM_INT, R.layout.list_item_chat_system);
        //self
        addItemType(MessageDB.TYPE_USER_TEXT_INT, R.layout.list_item_chat_user);
        addItemType(MessageDB.TYPE_USER_IMAGE_INT, R.layout.list_item_chat_user);
    }

    /**
     * 显示头像
     * @param helper viewHolder
     * @param item chat
     */
    public final void convertAvatar(BaseViewHolder helper,MessageDB item){
        ChannelDB channelDB = ChannelRepository.getChannel(item.getChannel_id());
        // The channel is looked up by the message's channel id. A channel of type "s" shows the
        // bundled launcher icon, and every other type loads the sender's avatar.
        if("s".equals(channelDB.getType())){
            helper.setImageResource(R.id.avatar, R.drawable.ic_launcher);
        }else {
            ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.avatar));
        }
    }

    /**
     * 显示消息的发送状态
     * @param helper viewHolder
     * @param item chat
     */
    public final void convertSendingState(BaseViewHolder helper,MessageDB item){
        View viewSending = helper.getView(R.id.sending);
        // The background must be an AnimationDrawable. It is started while sending and stopped
        // otherwise, so a reused row view does not keep animating after it is bound to a sent
        // message.
        if(item.isSending()){
            viewSending.setVisibility(View.VISIBLE);
            ((AnimationDrawable) viewSending.getBackground()).start();
        }else {
            viewSending.setVisibility(View.GONE);
            ((AnimationDrawable) viewSending.getBackground()).stop();
        }
    }

    /**
     * 显示消息撤销状态
     * @param helper viewHolder
     * @param item chat
     */
    public final void convertDeleteState(BaseViewHolder helper,MessageDB item){
        // In this adapter, setGone(id, true) makes the view visible and false makes it GONE, so
        // isDelete shows only for deleted messages.
        if(item.isDelete()){
            helper.setGone(R.id.isDelete, true);
        }else {
            helper.setGone(R.id.isDelete, false);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MessageDB item) {
        // The view type is the value registered in the constructor. Any other type falls to
        // default and the row is left unchanged.
        switch (helper.getItemViewType()) {
            case MessageDB.TYPE_TEXT_INT://对方的文本消息
                setMessageTime(helper.getView(R.id.tv_time), helper.getAdapterPosition(), item.getCreated_at());
                // Long clicks are registered only on the text bubble, and short clicks only on the
                // avatar.
                helper.addOnLongClickListener(R.id.content_tv);
                helper.addOnClickListener(R.id.avatar);//头像
                helper.setGone(R.id.content_tv, true);//显示文本
                helper.setGone(R.id.content_image, false);//隐藏图片
                helper.setText(R.id.content_tv, item.getContent());//显示文本内容
                convertAvatar(helper,item);
                showGroupAlias(helper.getView(R.id.chat_nickname),item,helper);
                // This runs after setText, so the rich-text rendering is what stays in content_tv.
                RichTextHelper.setHtmlText(helper.getConvertView().getContext(),helper.getView(R.id.content_tv),item.getContent(),Color.WHITE,0.45f);
                break;
            case MessageDB.TYPE_IMAGE_INT://对方的图片消息
                setMessageTime(helper.getView(R.id.tv_time), helper.getAdapterPosition(), item.getCreated_at());
                helper.addOnClickListener(R.id.avatar);//头像
                helper.addOnClickListener(R.id.content_image);//图片
                helper.setGone(R.id.content_tv, false);//隐藏文本
                loadMessageImage(item, helper.getView(R.id.content_image));
                // Unlike text rows, image rows load the message avatar directly, so the "s"
                // channel launcher-icon rule does not apply here.
                ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.avatar));
                showGroupAlias(helper.getView(R.id.chat_nickname),item,helper);
                break;
            case MessageDB.TYPE_JOIN_ROOM_INT:
                setMessageTime(helper.getView(R.id.system_message_time), helper.getAdapterPosition(), item.getCreated_at());
                // Empty content ends the row after its time is set, before any JSON parsing.
                if (TextUtils.isEmpty(item.getContent())) {
                    break;
                }
                // Trace with operator A and operated users [B, C]: "A" in quotes, then
                // notice_invited, then "B", "、", "C", then notice_join_suffix. With one operated
                // user no separator is added. With an empty list neither separators nor the suffix
                // are appended.
                SpanUtils joinSpan = SpanUtils.with(helper.getView(R.id.admin_content_tv));
                OperateEntity joinEntity = new Gson().fromJson(item.getContent(), OperateEntity.class);
                appendOperatorName(joinSpan, joinEntity.getOperator(), true);
                joinSpan.append(mContext.getString(R.string.notice_invited));
                List<OperateEntity.User> join = joinEntity.getOperated();
                for (int i = 0; i < join.size(); i++) {
                    appendOperatorName(joinSpan, join.get(i), true);
                    if (i != join.size() - 1) {
                        joinSpan.append("、");
                    } else {
                        joinSpan.append(mContext.getString(R.string.notice_join_suffix));
                    }
                }
                // create() applies the built spannable to admin_content_tv.
                joinSpan.create();
                break;
            case MessageDB.TYPE_LEAVE_ROOM_INT:
                setMessageTime(helper.getView(R.id.system_message_time), helper.getAdapterPosition(), item.getCreated_at());
                if (TextUtils.isEmpty(item.getContent())) {
                    break;
                }
                SpanUtils quitSpan = SpanUtils.with(helper.getView(R.id.admin_content_tv));
                OperateEntity quitEntity = new Gson().fromJson(item.getContent(), OperateEntity.class);
                // Removal notices pass clickable false, so names here are plain text, unlike in
                // join notices.
                appendOperatorName(quitSpan, quitEntity.getOperator(), false);
                quitSpan.append(mContext.getString(R.string.notice_removed));
                List<OperateEntity.User> quit = quitEntity.getOperated();
                for (int i = 0; i < quit.size(); i++) {
                    appendOperatorName(quitSpan, quit.get(i), false);
                    if (i != quit.size() - 1) {
                        quitSpan.append("、");
                    } else {
                        quitSpan.append(mContext.getString(R.string.notice_removed_suffix));
                    }
                }
                quitSpan.create();
                break;
            case MessageDB.TYPE_BECAME_FRIEND_INT:
            case MessageDB.TYPE_CHANNEL_NAME_CHANGED_INT:
                setMessageTime(helper.getView(R.id.system_message_time), helper.getAdapterPosition(), item.getCreated_at());
                // The content is parsed as a single OperateEntity.User. For message nickname X and
                // user content Y, the row shows the text "XY" wrapped in double quotes.
                OperateEntity.User user = new Gson().fromJson(item.getContent(), OperateEntity.User.class);
                helper.setText(R.id.admin_content_tv, "\"" + item.getNickname() + user.getContent() + "\"");
                break;
            case MessageDB.TYPE_MESSAGE_BLOCKED_INT:
                setMessageTime(helper.getView(R.id.system_message_time), helper.getAdapterPosition(), item.getCreated_at());
                String content = item.getContent();
                SpanUtils spanUtils = SpanUtils.with(helper.getView(R.id.admin_content_tv));
                // The content is appended as two segments. SpanUtils applies the color and click
                // span that follow to the last appended segment only. With a 20-character content,
                // characters 0–13 stay plain and 14–19 turn blue and respond to taps.
                spanUtils.append(content.substring(0, content.length() - 6));
                //末尾6个字符可点击
                spanUtils.append(content.substring(content.length() - 6));
                spanUtils.setForegroundColor(Color.parseColor("#1a84e6"));
                spanUtils.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each tap builds a new dialog. build() is called before the title and
                        // buttons are set on it.
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        dialog.build();
                        dialog.setTitle(mContext.getString(R.string.verify_title));
                        // The positive button publishes a FriendRequestEvent built from the callback argument
                        // on the event hub.
                        dialog.setPositiveButton(mContext.getString(R.string.verify_send), (s) -> {
                            EventBus.getDefault().post(new FriendRequestEvent(s));
                        });
                        // The negative button gets a null callback, so it runs no code of its own
                        // here.
                        dialog.setNegativeButton(mContext.getString(R.string.dialog_cancel), null);
                        dialog.show();
                    }
                });
                spanUtils.create();
                break;
            case MessageDB.TYPE_SYSTEM_NOTICE_INT:
            case MessageDB.TYPE_SYSTEM_INT:
                setMessageTime(helper.getView(R.id.system_message_time), helper.getAdapterPosition(), item.getCreated_at());
                // System notices show the raw content with no JSON parsing.
                helper.setText(R.id.admin_content_tv, item.getContent());
                break;
            case MessageDB.TYPE_USER_TEXT_INT://发送的文本消息
                // Own messages use the send_ view ids, and their avatar comes from
                // UserUtil.getAvatar() rather than from the message.
                setMessageTime(helper.getView(R.id.send_time), helper.getAdapterPosition(), item.getCreated_at());
                helper.addOnClickListener(R.id.send_avatar);//头像
                // isDelete is registered as a click target on every own message;
                // convertDeleteState decides whether it is visible.
                helper.addOnClickListener(R.id.isDelete);
                helper.addOnLongClickListener(R.id.send_content_tv);
                helper.setGone(R.id.send_content_tv, true);//显示文本
                helper.setGone(R.id.send_content_image, false);//隐藏图片
                helper.setText(R.id.send_content_tv, item.getContent());//显示文本内容
                convertSendingState(helper, item);
                convertDeleteState(helper,item);
                ErrorCodeMapper.getInstance().loadImage(UserUtil.getAvatar(), helper.getView(R.id.send_avatar));
                RichTextHelper.setHtmlText(helper.getConvertView().getContext(),helper.getView(R.id.send_content_tv),item.getContent(),Color.WHITE,0.45f);
                break;
            case MessageDB.TYPE_USER_IMAGE_INT://发送的图片消息
                setMessageTime(helper.getView(R.id.send_time), helper.getAdapterPosition(), item.getCreated_at());
                helper.addOnClickListener(R.id.send_avatar);//头像
                helper.addOnClickListener(R.id.isDelete);
                helper.addOnClickListener(R.id.send_content_image);//图片
                convertSendingState(helper, item);
                convertDeleteState(helper,item);
                helper.setGone(R.id.send_content_tv, false);//隐藏文本
                loadMessageImage(item, helper.getView(R.id.send_content_image));
                ErrorCodeMapper.getInstance().loadImage(UserUtil.getAvatar(), helper.getView(R.id.send_avatar));
                break;
            default:
                break;
        }
    }

    /**
     * 显示成员呢称
     * @param operator 操作者
     * @param clickable 是否可以点击事件
     */
    public final void appendOperatorName(SpanUtils spanUtils, OperateEntity.User operator, boolean clickable) {
        // A null operator appends nothing. The current user appends operator_you with no quotes.
        // The nickname "admin" appends admin_name in quotes and is never clickable. Anyone else
        // appends their nickname in quotes.
        if (operator == null) {
            return;
        }
        //操作者是自己
        if (operator.getUid().equals(UserUtil.getUid())) {
            spanUtils.append(mContext.getString(R.string.operator_you));
            return;
        }
        spanUtils.append("\"");
        if("admin".equals(operator.getNickname())){
            spanUtils.append(mContext.getString(R.string.admin_name));
            spanUtils.append("\"");
        }else {
            spanUtils.append(operator.getNickname());
            if (clickable) {
                // The color and click span are set right after the nickname segment and before the
                // closing quote, so only the name itself is styled and tappable.
                spanUtils.setForegroundColor(Color.parseColor("#1a84e6"));
                spanUtils.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Friends open their detail page with their friend ChannelDB and true.
                        // Non-friends get a SearchFriendEntity built from the operator's fields,
                        // passed with false.
                        if (ChannelRepository.isFriend(operator.getUser_id())) {
                            ChannelDB member = ChannelRepository.getFriendChannel(operator.getUser_id());
                            FriendDetailActivity.start(mContext, member,true);
                        } else {
                            SearchFriendEntity member = new SearchFriendEntity();
                            member.setId(operator.getUser_id());
                            member.setAvatar(operator.getAvatar());
                            member.setNickname(operator.getNickname());
                            member.setGender(operator.getGender());
                            member.setUid(operator.getUid());
                            FriendDetailActivity.start(mContext, member, false);
                        }
                    }
                });
            }
            spanUtils.append("\"");
        }

    }

    /**
     * 显示群别名
     * @param tv tv
     * @param item chat
     * @param helper helper
     */
    public final void showGroupAlias(TextView tv, MessageDB item,BaseViewHolder helper) {
        ChannelDB channelDB = ChannelRepository.getChannel(item.getChannel_id());
        // The sender name shows only in channels of type "g" and is hidden for every other type.
        if ("g".equals(channelDB.getType())) {
            helper.setGone(R.id.chat_nickname, true);
            // The alias key joins the current uid, the sender uid and "alias"; for uids u1 and u2
            // it is "u1u2alias". An empty stored alias falls back to the message nickname.
            String alias = PreferenceHelper.getString(UserUtil.getUid() + item.getUid() + "alias", "");
            tv.setText(TextUtils.isEmpty(alias) ? item.getNickname() : alias);
        } else {
            helper.setGone(R.id.chat_nickname, false);
        }
    }

    /**
     * 显示图片
     * @param item chat
     * @param iv iv
     */
    public final void loadMessageImage(MessageDB item, ImageView iv) {
        // Text rows in the same layout set this view GONE, so a reused view must be made visible
        // again before loading.
        iv.setVisibility(View.VISIBLE);
        // An empty file field loads from getUploadFile through loadUploadImage; otherwise the file
        // value goes to loadFileImage.
        if (TextUtils.isEmpty(item.getFile())) {
            ErrorCodeMapper.getInstance().loadUploadImage(item.getUploadFile(), iv);
        } else {
            ErrorCodeMapper.getInstance().loadFileImage(item.getFile(), iv);
        }
    }

    /**
     * 设置消息时间
     * @param position 下标
     * @param createdAt item.getCreated_at()
     */
    public final void setMessageTime(TextView tv, int position, String createdAt) {
        // The creation time is parsed from its string form into a Joda DateTime.
        DateTime createdTime = new DateTime(createdAt);
        // Row 0 always shows its time. Other rows hide it when the entry at position - 1 was
        // created in the same 3-minute slot as this one, and show it otherwise.
        if (position != 0) {//如果不是第一条消息，判断上一条消息时间
            String previousCreatedAt = mData.get(position - 1).getCreated_at();
            long previousMillis = new DateTime(previousCreatedAt).getMillis();
            // One slot is 180000 ms, and slots start at multiples of 3 minutes since the epoch
            // (UTC). Times 10:01:30 and 10:02:50 both fall in the 10:00 slot, so the later one is
            // hidden. Times 10:02:50 and 10:03:10 fall in different slots, so the later one shows
            // even though they are only 20 s apart.
            if (Math.floorDiv(createdTime.getMillis(), Duration.standardMinutes(3).getMillis()) == Math.floorDiv(previousMillis, Duration.standardMinutes(3).getMillis())){
                tv.setVisibility(View.GONE);
            }else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(ErrorCodeMapper.formatTime(createdTime.getMillis()));
            }
        }else {//第一条消息需要显示时间
            tv.setVisibility(View.VISIBLE);
            tv.setText(ErrorCodeMapper.formatTime(createdTime.getMillis()));
        }
    }


}
