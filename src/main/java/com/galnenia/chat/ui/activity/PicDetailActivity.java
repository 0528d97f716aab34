/*
 * Shows a swipeable full-screen gallery of image URLs, passed in as a JSON string, starting on a
 * chosen URL, with an "n/total" title and a delete button. start() serializes the list with Gson
 * and initView() parses it back, builds the PicPagerAdapter over that same list and selects the
 * page. Deleting posts a PictureDeletedEvent for the current URL and then removes it from the
 * shared list the adapter reads, or closes the screen when it was the last one.
 */
package com.galnenia.chat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.widget.dialog.DialogBuilder;
import lib.core.app.mvp.BasePresenter;
import app.model.PictureDeletedEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.widget.MyPageChangeListener;
import com.galnenia.chat.widget.PicPagerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PicDetailActivity extends BaseActivity {

    //图片列表
    public List<String> imageUrls;

    //适配器
    public PicPagerAdapter adapter;

    @BindView(R.id.activity_pic_detail_title_tv)
    public TextView activityPicDetailTitleTv;
    @BindView(R.id.activity_pic_detail_vp)
    public ViewPager activityPicDetailVp;

    @OnClick({R.id.back_btn, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.delete_btn:
                final DialogBuilder dialog = new DialogBuilder(PicDetailActivity.this);
                dialog.create();
                dialog.setTitle(getString(R.string.delete_article));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.addItem(getString(R.string.ok), new DialogBuilder.ButtonStyle("#fd3d30", 17), d -> {
                    // The URL is read and posted before removal, so listeners get the deleted item
                    // even when the screen then closes. With three images and page 1 showing, the
                    // event carries imageUrls.get(1), the list shrinks to two and the title is
                    // rebuilt from getCurrentItem().
                    int position = activityPicDetailVp.getCurrentItem();
                    EventBus.getDefault().post(new PictureDeletedEvent(imageUrls.get(position)));
                    if (imageUrls.size() == 1) {
                        finish();
                    } else {
                        imageUrls.remove(position);
                        adapter.notifyDataSetChanged();
                        String str = (activityPicDetailVp.getCurrentItem()+1) + "/" + imageUrls.size();
                        activityPicDetailTitleTv.setText(str);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

        //获取图片列表
        Intent intent = getIntent();
        String list = intent.getStringExtra("list");
        String url = intent.getStringExtra("url");
        // Without the list extra the method returns before the adapter is created, so the pager is
        // left with no adapter and imageUrls stays null.
        if (null == list) return;
        imageUrls = new Gson().fromJson
                (list, new TypeToken<List<String>>() {
                }.getType());
        //加载图片并显示标题
        activityPicDetailVp.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        adapter = new PicPagerAdapter(imageUrls);

        activityPicDetailVp.addOnPageChangeListener(new MyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String str = (position+1)+ "/" + getImageUrls(PicDetailActivity.this).size();
                activityPicDetailTitleTv.setText(str);
            }
        });
        activityPicDetailVp.setAdapter(adapter);
        // Finds the first entry equal to url. If none matches, the pager stays on page 0 and this
        // loop sets no title.
        for (int i = 0; i < imageUrls.size(); i++) {
            if (imageUrls.get(i).equals(url)) {
                activityPicDetailVp.setCurrentItem(i);
                String str = (i + 1) + "/" + imageUrls.size();
                activityPicDetailTitleTv.setText(str);
                break;
            }
        }
    }

    public static void start(BaseActivity activity, List<String> imageUrls, String url) {
        Intent intent = new Intent(activity, PicDetailActivity.class);
        intent.putExtra("list", new Gson().toJson(imageUrls));
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static List getImageUrls(PicDetailActivity activity) {
        return activity.imageUrls;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
