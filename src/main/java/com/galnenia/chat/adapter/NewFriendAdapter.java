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
        a(0, 2131492992);
        a(1,2131492993);
    }

    @Override
    public int getItemCount() {
        return c().size();
    }

    @Override
    public void a(BaseViewHolder helper, FriendRequestDB item) {
        if (helper.getItemViewType() == 0) {
            helper.a(R.id.request_layout);
            helper.a(R.id.see_particular);
            helper.a(R.id.status);
            ErrorCodeMapper.getInstance().loadImage(item.getAvatar(), (ImageView) helper.c(R.id.request_avatar));
            helper.a(R.id.nick_name, item.getMessage());
            helper.a(R.id.device, item.getNickname());
            TextView tvStatus = (TextView) helper.c(R.id.status);
            TextView tvCondition = (TextView) helper.c(R.id.condition);
            DateTime expireData = new DateTime(item.getExpire_at());
            // Accepted wins over expiry and expiry over pending, so an expired pending request
            // shows the expired text with the status view hidden.
            if("accept".equals(item.getStatus())){
                helper.a(R.id.condition, x.getString(2131755139));
                tvStatus.setVisibility(View.INVISIBLE);
                tvCondition.setVisibility(View.VISIBLE);
            }else if(expireData.isBeforeNow()){
                tvStatus.setVisibility(View.INVISIBLE);
                tvCondition.setVisibility(View.VISIBLE);
                helper.a(R.id.condition, x.getString(2131755141));
            }else if("pending".equals(item.getStatus())){
                tvStatus.setVisibility(View.VISIBLE);
                tvCondition.setVisibility(View.INVISIBLE);
            }
        } else if(helper.getItemViewType()==1){
            helper.a(R.id.history_request_desc,item.getTitle());
        }
    }
}
