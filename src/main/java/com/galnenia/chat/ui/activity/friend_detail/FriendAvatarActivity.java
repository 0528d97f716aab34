/*
 * Shows a user's avatar full screen. start puts the image URL into the "avatar" extra, initView
 * reads it and loads it into the PhotoView, and tapping the image closes the screen. The screen
 * creates no presenter.
 */
package com.galnenia.chat.ui.activity.friend_detail;

import android.content.Intent;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

//用户头像查看
public class FriendAvatarActivity extends BaseActivity {
    @BindView(R.id.activity_friend_detail_phone_view)
    public PhotoView activityFriendDetailPhoneView;

    public static void start(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, FriendAvatarActivity.class);
        intent.putExtra("avatar", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_avatar;
    }

    @Override
    public void initView() {
        String avatar = getIntent().getStringExtra("avatar");
        // Turns on PhotoView's gesture handling before the image is loaded.
        activityFriendDetailPhoneView.enable();
        ErrorCodeMapper.getInstance().loadImage(avatar,activityFriendDetailPhoneView);
    }

    @OnClick(R.id.activity_friend_detail_phone_view)
    public void onViewClicked() {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
