/*
 * Adapter for the group list. Each ChannelDB row shows the group avatar and name, registers
 * group_item as a click target, and hides the divider line_v on the last data row.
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
 * 群聊列表adapter
 */
public class GroupListAdapter extends BaseQuickAdapter<ChannelDB, BaseViewHolder> {


    public GroupListAdapter(@Nullable List<ChannelDB> data) {
        super(R.layout.list_item_group_list, data);
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus header and footer views only.
        return mData.size()+getHeaderViewsCount()+getFooterViewsCount();
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelDB item) {
        helper.addOnClickListener(R.id.group_item);
        ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.group_icon));
        helper.setText(R.id.group_name, item.getName());
        // line_v is made invisible, keeping its space, when the adapter position equals the last
        // data index. Otherwise it is made visible again, because row views are reused.
        if(helper.getAdapterPosition()==mData.size()-1){
            helper.setVisible(R.id.line_v,false);
        }else{
            helper.setVisible(R.id.line_v,true);
        }
    }
}
