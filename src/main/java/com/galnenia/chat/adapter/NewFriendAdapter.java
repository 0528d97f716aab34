/*
 * Multi-type adapter for the friend-request list. Type 0 rows show one FriendRequestDB request,
 * and type 1 rows are header rows that show only the item's title. For requests, the status,
 * expiry and pending checks decide whether the status button or the condition text is visible.
 */
package com.galnenia.chat.adapter;

import android.view.View;
import android.widget.TextView;

import app.util.ErrorCodeMapper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;
import com.galnenia.factory.db.FriendRequestDB;

import java.util.List;

import org.joda.time.DateTime;

public class NewFriendAdapter extends BaseMultiItemQuickAdapter<FriendRequestDB, BaseViewHolder> {

    public NewFriendAdapter(List<FriendRequestDB> data) {
        super(data);
        addItemType(0, R.layout.list_item_new_friend);
        addItemType(1,R.layout.list_item_new_friend_header);
    }

    @Override
    public int getItemCount() {
        // Only data items are counted, so headers here are type 1 data items rather than separate
        // header views.
        return getData().size();
    }

    @Override
    public void convert(BaseViewHolder helper, FriendRequestDB item) {
        if (helper.getItemViewType() == 0) {
            helper.addOnClickListener(R.id.request_layout);
            helper.addOnClickListener(R.id.see_particular);
            helper.addOnClickListener(R.id.status);
            ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), helper.getView(R.id.request_avatar));
            // The nick_name view shows the request message, and the device view shows the
            // nickname.
            helper.setText(R.id.nick_name, item.getMessage());
            helper.setText(R.id.device, item.getNickname());
            TextView tvStatus = helper.getView(R.id.status);
            TextView tvCondition = helper.getView(R.id.condition);
            DateTime expireAt = new DateTime(item.getExpire_at());
            // Accepted wins even when the request has expired. Next, an expire_at before now shows
            // request_expired. Only a pending, unexpired request shows the status button. Hidden
            // views use INVISIBLE and keep their layout space.
            if("accept".equals(item.getStatus())){
                helper.setText(R.id.condition, mContext.getString(R.string.request_accepted));
                tvStatus.setVisibility(View.INVISIBLE);
                tvCondition.setVisibility(View.VISIBLE);
            }else if(expireAt.isBeforeNow()){
                tvStatus.setVisibility(View.INVISIBLE);
                tvCondition.setVisibility(View.VISIBLE);
                helper.setText(R.id.condition, mContext.getString(R.string.request_expired));
            }else if("pending".equals(item.getStatus())){
                tvStatus.setVisibility(View.VISIBLE);
                tvCondition.setVisibility(View.INVISIBLE);
            }
        } else if(helper.getItemViewType()==1){
            helper.setText(R.id.history_request_desc,item.getTitle());
        }
    }
}
