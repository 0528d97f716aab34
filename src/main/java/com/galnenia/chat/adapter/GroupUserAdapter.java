/*
 * Adapter for a group's member grid. Each ChannelDB row shows either an action icon or the
 * member's avatar, plus a display name. The avatar values "add" and "remove" select the add and
 * remove-member icons; any other value is loaded as an image. Taps on iv_head_picture reach the
 * owning screen's child-click listener.
 */
package com.galnenia.chat.adapter;

import android.text.TextUtils;

import app.util.ErrorCodeMapper;
import app.util.ChannelRepository;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

public class GroupUserAdapter extends BaseQuickAdapter<ChannelDB, BaseViewHolder> {

    public GroupUserAdapter(List<ChannelDB> data) {
        super(R.layout.list_item_group_user, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelDB item) {
        helper.addOnClickListener(R.id.iv_head_picture);
        // The "add" and "remove" rows still go through the name lookup below.
        if ("add".equals(item.getAvatar())) {
            helper.setImageResource(R.id.iv_head_picture, R.mipmap.ic_add_picture);
        } else if ("remove".equals(item.getAvatar())) {
            helper.setImageResource(R.id.iv_head_picture, R.mipmap.ic_remove_member);
        } else {
            ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.iv_head_picture));
        }
        // Friends show their friend channel's memo alias, falling back to the nickname when it is
        // empty. Non-friends use the stored alias keyed current uid + member uid + "alias", the
        // same key ChatAdapter.showGroupAlias reads.
        if (ChannelRepository.isFriend(item.getUser_id())) {
            ChannelDB channelDB = ChannelRepository.getFriendChannel(item.getUser_id());
            if (TextUtils.isEmpty(channelDB.getMemo_alias())) {
                helper.setText(R.id.tv_nick_name, item.getNickname());
            } else {
                helper.setText(R.id.tv_nick_name, channelDB.getMemo_alias());
            }
        } else {
            String alias = PreferenceHelper.getString(UserUtil.getUid() + item.getUid() + "alias", "");
            helper.setText(R.id.tv_nick_name, alias.isEmpty() ? item.getNickname() : alias);
        }
    }
}
