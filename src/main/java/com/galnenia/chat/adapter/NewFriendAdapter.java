package com.galnenia.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ErrorCodeMapper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;
import com.galnenia.factory.db.FriendRequestDB;

import java.util.List;

import org.joda.time.DateTime;

public class NewFriendAdapter extends BaseMultiItemQuickAdapter<FriendRequestDB, BaseViewHolder> {

    /**
     * Type 0 is a friend request row; type 1 is a history row showing only its title.
     */
    public NewFriendAdapter(List<FriendRequestDB> data) {
        super(data);
        addItemType(0, 2131492992);
        addItemType(1,2131492993);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public void convert(BaseViewHolder helper, FriendRequestDB item) {
        if (helper.getItemViewType() == 0) {
            helper.addOnClickListener(R.id.request_layout);
            helper.addOnClickListener(R.id.see_particular);
            helper.addOnClickListener(R.id.status);
            ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), (ImageView) helper.getView(R.id.request_avatar));
            helper.setText(R.id.nick_name, item.getMessage());
            helper.setText(R.id.device, item.getNickname());
            TextView tvStatus = (TextView) helper.getView(R.id.status);
            TextView tvCondition = (TextView) helper.getView(R.id.condition);
            DateTime expireData = new DateTime(item.getExpire_at());
            // Accepted wins over expiry and expiry over pending, so an expired pending request
            // shows the expired text with the status view hidden.
            if("accept".equals(item.getStatus())){
                helper.setText(R.id.condition, mContext.getString(2131755139));
                tvStatus.setVisibility(View.INVISIBLE);
                tvCondition.setVisibility(View.VISIBLE);
            }else if(expireData.isBeforeNow()){
                tvStatus.setVisibility(View.INVISIBLE);
                tvCondition.setVisibility(View.VISIBLE);
                helper.setText(R.id.condition, mContext.getString(2131755141));
            }else if("pending".equals(item.getStatus())){
                tvStatus.setVisibility(View.VISIBLE);
                tvCondition.setVisibility(View.INVISIBLE);
            }
        } else if(helper.getItemViewType()==1){
            helper.setText(R.id.history_request_desc,item.getTitle());
        }
    }
}
