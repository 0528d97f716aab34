/*
 * Shows the signed-in user's account id on the first add-friend screen and routes its taps: back
 * closes the screen and next opens AddFriendSecondActivity for the actual search.
 */
package com.galnenia.chat.ui.activity.add_friend;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.friend.search.SearchFriendView;
import app.util.UserUtil;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

public class AddFriendActivity extends BaseActivity {

    @BindView(R.id.add_friend_my_uid_tv)
    public TextView addFriendMyUidTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public SearchFriendView createPresenter() {
        // No presenter is created for this screen, so nothing here may use the inherited
        // presenter.
        return null;
    }

    @Override
    public void initView() {
        // The text is the localized label followed directly by the uid, with no separator.
        addFriendMyUidTv.setText(getString(R.string.text_friend_my_account)+UserUtil.getUid());
        // Long press copies the own account id
        addFriendMyUidTv.setOnLongClickListener(v -> {
            ErrorCodeMapper.getInstance().showToast(getString(R.string.copy_success));
            ErrorCodeMapper.getInstance().copyToClipboard(UserUtil.getUid());
            // Returning false leaves the long click unconsumed.
            return false;
        });
    }

    @OnClick({R.id.back_iv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                startActivity(new Intent(AddFriendActivity.this, AddFriendSecondActivity.class));
                break;
        }
    }
}
