/*
 * Shows the user's avatar, nickname and uid, all read from the UserUtil cache. Its rows open the
 * avatar, nickname and more screens. It subscribes to EventBus, and avatar and nickname update
 * events make it re-read the cache. That way changes made on those screens appear here without
 * reopening it.
 */
package com.galnenia.chat.ui.activity.user_info;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.NicknameUpdatedEvent;
import app.model.AvatarUpdatedEvent;
import app.util.UserUtil;
import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.user_info.avatar.UserAvatarActivity;
import com.galnenia.chat.ui.activity.user_info.more.UserMoreActivity;
import com.galnenia.chat.ui.activity.user_info.name.SetNicknameActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Uses no presenter. All values come from UserUtil.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.activity_user_info_avatar_iv)
    public RoundedImageView activityUserInfoAvatarIv;
    @BindView(R.id.activity_user_info_nickname_tv)
    public TextView activityUserInfoNicknameTv;
    @BindView(R.id.activity_user_info_uid_tv)
    public TextView activityUserInfoUidTv;

    @Override
    public void initView() {
        refreshUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reads all three values from the cache. It runs once when the view is set up, and the event
     * handlers refresh single values afterwards.
     */
    public final void refreshUserInfo() {
        //头像
        ErrorCodeMapper.getInstance().loadAvatar(UserUtil.getAvatar(), activityUserInfoAvatarIv);
        //昵称
        activityUserInfoNicknameTv.setText(UserUtil.getNickname());
        //uid
        activityUserInfoUidTv.setText(UserUtil.getUid());
    }

    /**
     * The pages opened here are started without finishing this one, so Back returns to it.
     */
    @OnClick({R.id.activity_userInfo_back, R.id.activity_user_info_avatar_ll, R.id.activity_userInfo_nickname_ll, R.id.activity_userInfo_more_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_userInfo_back:
                finish();
                break;
            case R.id.activity_user_info_avatar_ll:
                //open avatar page
                Intent userAvatar = new Intent(this, UserAvatarActivity.class);
                startActivity(userAvatar);
                break;
            case R.id.activity_userInfo_nickname_ll:
                startActivity(new Intent(this, SetNicknameActivity.class));
                break;
            case R.id.activity_userInfo_more_ll:
                startActivity(new Intent(this, UserMoreActivity.class));
                break;
        }
    }

    /**
     * 接收更新头像通知
     *
     * @param event AvatarUpdatedEvent
     */
    @Subscribe
    public void onUpdateAvatarEvent(AvatarUpdatedEvent event) {
        // The event payload is ignored and the avatar is re-read from UserUtil. The cache must
        // therefore be updated before the event is posted.
        ErrorCodeMapper.getInstance().loadAvatar(UserUtil.getAvatar(), activityUserInfoAvatarIv);
    }

    /**
     * 接收更新昵称通知
     */
    @Subscribe
    public void onUpdateNicknameEvent(NicknameUpdatedEvent event) {
        // Reads the nickname from UserUtil rather than from the event, so the new value must
        // already be cached.
        activityUserInfoNicknameTv.setText(UserUtil.getNickname());
    }
}
