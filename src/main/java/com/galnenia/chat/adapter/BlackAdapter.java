/*
 * Adapter for the blocked-contacts list. Each ChannelDB row uses list_item_black, shows its avatar
 * through ErrorCodeMapper.loadImage and its nickname, and registers cancel_ban as a child click
 * target for the owning screen's listener.
 */
package com.galnenia.chat.adapter;

import androidx.annotation.Nullable;

import app.util.ErrorCodeMapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;
import com.galnenia.factory.db.ChannelDB;

import java.util.List;

/**
 * 黑名单adapter
 */
public class BlackAdapter extends BaseQuickAdapter<ChannelDB, BaseViewHolder> {

    public BlackAdapter(@Nullable List<ChannelDB> data) {
        super(R.layout.list_item_black, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelDB item) {
        // Only cancel_ban is registered, so taps elsewhere on the row reach no child-click
        // listener.
        helper.addOnClickListener(R.id.cancel_ban);
        ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.nickname, item.getNickname());
    }
}
