/*
 * Shows the signed-in user's avatar, nickname and uid on the third tab, and opens the profile and
 * settings screens from two rows. initView binds the three views and fills them once. onResume
 * fills them again from UserUtil, so a change made on the profile screen shows when the user
 * returns to the tab.
 */
package com.galnenia.chat.ui.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.util.UserUtil;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseFragment;
import com.galnenia.chat.ui.activity.setting.SettingActivity;
import com.galnenia.chat.ui.activity.user_info.UserInfoActivity;

/**
 * Third tab: the signed-in user's avatar, nickname and uid (from UserUtil, re-read whenever the
 * tab resumes), opening the profile screen, and the way to the settings.
 */
public class MineFragment extends BaseFragment<BasePresenter> {

    public ImageView mAvatarIv;
    public TextView mNicknameTv;
    public TextView mUidTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: everything this tab shows comes from UserUtil.
        return null;
    }

    @Override
    public void initView(View view) {
        mAvatarIv = view.findViewById(R.id.mine_avatar_iv);
        mNicknameTv = view.findViewById(R.id.mine_nickname_tv);
        mUidTv = view.findViewById(R.id.mine_uid_tv);
        view.findViewById(R.id.mine_user_layout).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), UserInfoActivity.class)));
        view.findViewById(R.id.mine_setting_layout).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        // Fills the views as soon as they are bound, so the first display does not wait for
        // onResume.
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the views are not bound yet, since refreshUserInfo writes into
        // them without checking for null.
        if (mNicknameTv != null) {
            refreshUserInfo();
        }
    }

    public final void refreshUserInfo() {
        // The shared helper loads the avatar path from UserUtil into the image view.
        ErrorCodeMapper.getInstance().loadAvatar(UserUtil.getAvatar(), mAvatarIv);
        mNicknameTv.setText(UserUtil.getNickname());
        mUidTv.setText(UserUtil.getUid());
    }
}
