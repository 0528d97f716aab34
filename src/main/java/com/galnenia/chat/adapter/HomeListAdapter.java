/*
 * Adapter for the home conversation list. convert fills each ChannelDB row through the helper
 * methods: unread markers, name, sending indicator, avatar, last-message preview and time.
 * setLastMessageTime saves the channel on every bind, so drawing a row also writes to the
 * database. onNewMessage updates a channel from an incoming MessageDB, saves it and moves it to
 * the top of the list.
 */
package com.galnenia.chat.adapter;

import android.text.TextUtils;

import app.util.ErrorCodeMapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Instant;

/**
 * 首页会话列表adapter
 */
public class HomeListAdapter extends BaseQuickAdapter<ChannelDB, BaseViewHolder> {

    public HomeListAdapter(List<ChannelDB> data) {
        super(R.layout.list_item_home, data);
    }

    /**
     * 是否显示提示消息
     * @param helper helper
     * @param item ChannelDB
     */
    public final void updateUnreadBadge(BaseViewHolder helper, ChannelDB item){
        // Four cases. Unread and muted: dot and mute icon, no badge. Unread and not muted: a badge
        // with the count (3 shows "3"). No unread and muted: mute icon only. No unread and not
        // muted: nothing. The mute icon is hidden as GONE, freeing its space, while the dot and
        // badge are hidden as INVISIBLE, keeping theirs.
        if(item.getUnread_msg_count()!= 0){
            if(item.isMuted()){
                //已开启免打扰
                helper.setVisible(R.id.point,true);
                helper.setVisible(R.id.badge,false);
                helper.setVisible(R.id.mute,true);
            }else {
                //未开启免打扰
                helper.setVisible(R.id.badge,true);
                helper.setText(R.id.badge,""+item.getUnread_msg_count());
                helper.setVisible(R.id.point,false);
                helper.setGone(R.id.mute,false);
            }
        }else {
            if(item.isMuted()){
                helper.setVisible(R.id.point,false);
                helper.setVisible(R.id.badge,false);
                helper.setVisible(R.id.mute,true);
            }else {
                helper.setGone(R.id.mute,false);
                helper.setVisible(R.id.point,false);
                helper.setVisible(R.id.badge,false);
            }
        }
    }

    /**
     * 加载头像
     * @param helper helper
     * @param item ChannelDB
     */
    public final void loadChannelAvatar(BaseViewHolder helper, ChannelDB item){
        // Channels of type "s" load a circular avatar; every other type uses the standard loader.
        if("s".equals(item.getType())){
            ErrorCodeMapper.getInstance().loadCircleImage(item.getAvatar(),helper.getView(R.id.channel_avatar));
        }else {
            ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.channel_avatar));
        }
    }

    /**
     * 设置最后一条消息
     * @param helper helper
     * @param item ChannelDB
     */
    public final void setLastMessage(BaseViewHolder helper, ChannelDB item){
        if(!TextUtils.isEmpty(item.getLast_msg())){//判断最后一条消息是否为空
            //将换行替换为空格，用于预览
            String filterLine = item.getLast_msg().replace("\n", " ").trim();
            //开启免打扰时显示未读条数
            String leadPrefix = "";
            if (item.isMuted() && item.getUnread_msg_count() != 0) {
                leadPrefix = String.format(mContext.getString(R.string.muted_unread_prefix), item.getUnread_msg_count());
            }
            filterLine=leadPrefix+filterLine;
            helper.setText(R.id.last_message,filterLine);
        }else {
            helper.setText(R.id.last_message,"");
        }
    }

    /**
     * 设置会话名称
     * @param helper helper
     * @param item ChannelDB
     */
    public final void setChannelName(BaseViewHolder helper,ChannelDB item){
        // Channels of type "d" show the memo alias when it is non-empty and the nickname
        // otherwise. Every other type shows the channel name.
        if ("d".equals(item.getType())) {
            if (item.getMemo_alias() != null && ! item.getMemo_alias().isEmpty()) {
                helper.setText(R.id.channel_name, item.getMemo_alias());
            } else {
                helper.setText(R.id.channel_name, item.getNickname());
            }
        } else {
            helper.setText(R.id.channel_name, item.getName());
        }
    }

    /**
     * 设置正在发送加载框
     * @param helper helper
     * @param item ChannelDB
     */
    public final void setSendingIndicator(BaseViewHolder helper,ChannelDB item){
        // A non-empty sendingCid shows the loading indicator; onNewMessage sets it to null, which
        // hides the indicator.
        if (TextUtils.isEmpty(item.getSendingCid())) {
            helper.setGone(R.id.loadingIndicator, false);
        } else {
            helper.setGone(R.id.loadingIndicator, true);
        }
    }

    /**
     * 设置时间
     * @param helper helper
     * @param item ChannelDB
     */
    public final void setLastMessageTime(BaseViewHolder helper,ChannelDB item){
        // A missing time is set to Instant.now() in ISO-8601 form, which the DateTime constructor
        // below parses back. The channel is then saved whether or not the time changed.
        if(item.getLast_msg_at() == null){
            // 没有时间时使用当前时间
            item.setLast_msg_at(Instant.now().toString());
        }
        item.save();
        helper.setText(R.id.message_time, ErrorCodeMapper.formatTime(new DateTime(item.getLast_msg_at()).getMillis()));
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus header and footer views only.
        return mData.size()+getHeaderViewsCount()+getFooterViewsCount();
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelDB item) {
        //处理提示消息
        updateUnreadBadge(helper,item);
        //添加点击事件
        helper.addOnClickListener(R.id.child_ll);
        helper.addOnClickListener(R.id.child_delete_ll);
        //设置会话名称
        setChannelName(helper,item);
        //设置发送状态
        setSendingIndicator(helper,item);
        //设置头像
        loadChannelAvatar(helper,item);
        //设置最后一条消息和时间
        setLastMessage(helper,item);
        setLastMessageTime(helper,item);
    }

    /**
     * When alreadyRead is true the unread count resets to 0; otherwise it grows by one. Messages with a
     * file get a fixed preview string. position must be a valid data index; the channel then moves
     * to index 0 and the whole list redraws.
     */
    public void onNewMessage(MessageDB msg, int position, boolean alreadyRead) {
        // Example: a channel at position 4 with 2 unread gets an unread message. Its count becomes
        // 3, it moves to index 0, and the channels formerly at 0–3 shift to 1–4. Removing before
        // inserting keeps the channel from appearing twice, and the full redraw covers all the
        // shifted positions.
        ChannelDB channel = mData.get(position);
        if (alreadyRead) {
            channel.setUnread_msg_count(0);
        } else {
            channel.setUnread_msg_count(channel.getUnread_msg_count() + 1);
        }
        if(TextUtils.isEmpty(msg.getFile())){
            channel.setLast_msg(ErrorCodeMapper.getMessagePreview(msg));
        }else {
            channel.setLast_msg(mContext.getString(R.string.preview_file));
        }
        channel.setSendingCid(null);
        channel.setLast_msg_at(msg.getCreated_at());
        channel.save();
        mData.remove(position);
        mData.add(0, channel);
        notifyDataSetChanged();
    }
}
