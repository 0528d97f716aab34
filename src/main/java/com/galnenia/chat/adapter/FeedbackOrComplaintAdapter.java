/*
 * Adapter for the picture grid on the feedback or complaint form. Each string is shown rounded
 * through loadRoundedImage, except the value "add", which marks the add-picture tile.
 */
package com.galnenia.chat.adapter;

import app.util.ErrorCodeMapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnenia.chat.R;

import java.util.List;

/**
 * 问题反馈,投诉 addImageAdapter
 */

public class FeedbackOrComplaintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * maxImageCount is read on every bind, so a change takes effect when the rows are next
     * redrawn.
     */
    public int maxImageCount;

    public FeedbackOrComplaintAdapter(List<String> data, int maxImageCount) {
        super(R.layout.list_item_feedback_complaint, data);
        this.maxImageCount = maxImageCount;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.iv_pic);
        if("add".equals(item)){
            // The count includes the "add" entry itself. With maxImageCount 3 and one add entry,
            // three images make the size 4 and hide the tile, while two images make it 3 and keep
            // the tile showing.
            if(mData.size()>maxImageCount){
                helper.setVisible(R.id.iv_pic, false);
            }else {
                helper.setImageResource(R.id.iv_pic, R.mipmap.ic_add_picture);
                helper.setVisible(R.id.iv_pic, true);
            }
        }else {
            ErrorCodeMapper.getInstance().loadRoundedImage(item,helper.getView(R.id.iv_pic));
        }
    }
}
