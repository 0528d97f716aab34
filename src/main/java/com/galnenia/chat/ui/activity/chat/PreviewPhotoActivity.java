/*
 * Shows the images of one channel as swipeable pages, opening at the image of a given message.
 * startPreview puts the whole MessageDB into an intent extra as JSON. initView parses it back,
 * loads the channel's image list, attaches the pager adapter and moves to the matching page. The
 * adapter reads photoList, so it works only after initView has filled it. Tapping any image closes
 * the screen.
 */
package com.galnenia.chat.ui.activity.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.client.chat.base.BasePresenter;
import app.util.ErrorCodeMapper;
import app.util.ChannelRepository;

import butterknife.BindView;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.factory.db.MessageDB;
import com.google.gson.Gson;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class PreviewPhotoActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.activity_photo_vp)
    public ViewPager activityPhotoVp;
    /**
     * Null until initView; if the intent has no "messageDB" extra it stays null and no adapter is
     * attached.
     */
    public List<String> photoList;
    public RecyclingPagerAdapter pagerAdapter = new RecyclingPagerAdapter() {
        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            // Reuses the recycled convertView when one is given and otherwise inflates; the cast
            // requires item_photo_view's root to be an ImageView.
            ImageView img = (ImageView) (convertView == null ? getLayoutInflater().inflate(R.layout.item_photo_view, container, false) : convertView);
            img.setEnabled(true);
            // Set on every bind, so a recycled view simply gets its listener replaced.
            img.setOnClickListener((v) -> PreviewPhotoActivity.this.finish());
            ErrorCodeMapper.getInstance().loadImage(photoList.get(position), img);
            return img;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_photo;
    }

    @Override
    public void initView() {
        String messageDBStr = getIntent().getStringExtra("messageDB");
        if (messageDBStr == null) {
            return;
        }
        MessageDB messageDB = new Gson().fromJson(messageDBStr, MessageDB.class);
        photoList = ChannelRepository.getImageFiles(messageDB.getChannel_id());
        // Converts 15dp to pixels; at density 2.0 the gap between pages is 30px.
        activityPhotoVp.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        activityPhotoVp.setAdapter(pagerAdapter);
        // There is no break, so if the same file is listed twice the last match wins; with no
        // match the pager stays on page 0.
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).equals(messageDB.getFile())) {
                activityPhotoVp.setCurrentItem(i);
            }
        }
    }

    public static void startPreview(BaseActivity activity, MessageDB messageDB) {
        Intent intent = new Intent(activity, PreviewPhotoActivity.class);
        // The whole message is serialized, though initView uses only its channel id and file.
        intent.putExtra("messageDB", new Gson().toJson(messageDB));
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
