/*
 * Shows the current user's gender and birthday as read from UserUtil and links to a separate
 * screen for changing each one. Both values are drawn in initView and again in onResume, so
 * returning from SetGenderActivity or SetBirthdayActivity shows whatever is stored at that point.
 */
package com.galnenia.chat.ui.activity.user_info.more;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.ErrorCodeMapper;
import app.friend.detail.FriendDetailModel;
import app.friend.detail.FriendDetailView;
import app.friend.detail.FriendDetailViewImpl;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.user_info.SetBirthdayActivity;
import com.galnenia.chat.ui.activity.user_info.SetGenderActivity;

public class UserMoreActivity extends BaseActivity<FriendDetailView>
    implements FriendDetailModel {

    @BindView(R.id.activity_user_info_more_gender_tv)
    public TextView activityUserInfoMoreGenderTv;
    @BindView(R.id.activity_user_info_more_birthday_tv)
    public TextView activityUserInfoMoreBirthdayTv;

    /**
     * 渲染生日
     */
    public final void showBirthday() {
        activityUserInfoMoreBirthdayTv.setText(UserUtil.getBirthday());
    }

    /**
     * 渲染性别
     */
    public final void showGender() {
        // genderText turns the stored gender value into display text before it is set on the view.
        String gender = ErrorCodeMapper.genderText(UserUtil.getGender());
        activityUserInfoMoreGenderTv.setText(gender);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reading the values again on every resume picks up changes made on the gender and
        // birthday screens started from onViewClicked.
        showGender();
        showBirthday();
    }

    @OnClick({R.id.activity_user_info_more_back_iv, R.id.activity_user_info_more_gender_ll,
        R.id.activity_user_info_more_birthday_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_user_info_more_back_iv:
                //返回
                finish();
                break;
            case R.id.activity_user_info_more_gender_ll:
                //性别
                startActivity(new Intent(UserMoreActivity.this, SetGenderActivity.class));
                break;
            case R.id.activity_user_info_more_birthday_ll:
                //生日
                startActivity(new Intent(UserMoreActivity.this, SetBirthdayActivity.class));
                break;
        }
    }

    @Override
    public void initView() {
        // Draws both values once at setup. onResume draws them again, so any field added to one
        // place must also be added to the other.
        showGender();
        showBirthday();
    }

    @Override
    public FriendDetailView createPresenter() {
        return new FriendDetailViewImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_more;
    }
}
