/*
 * Composes and sends a friend request. initView reads the target's numeric id and uid from the
 * intent and pre-fills the message with a greeting built from the current user's nickname. Submit
 * passes the trimmed text with both ids to the presenter. When notifyDone is called, the screen
 * shows the success message and closes. The clear icon is visible only while the text is
 * non-empty.
 */
package com.galnenia.chat.ui.activity.check_friend;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.friend.request.FriendRequestPresenter;
import app.friend.request.FriendRequestPresenterImpl;
import app.friend.request.FriendRequestView;
import app.loading.SimpleTextWatcher;
import app.util.UserUtil;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

public class CheckFriendActivity extends BaseActivity<FriendRequestPresenter> implements FriendRequestView {
    @BindView(R.id.friendCheckEt)
    public EditText friendCheckEt;
    @BindView(R.id.friendCheckClearIv)
    public ImageView friendCheckClearIv;
    /**
     * -1 when the intent has no "toId" extra; it is passed on to the presenter unchanged.
     */
    public int friendId;
    public String friendUid;

    @OnClick({R.id.friendCheckBack, R.id.friendCheckClearIv, R.id.friendCheckSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friendCheckBack:
                finish();
                break;
            case R.id.friendCheckClearIv:
                // Emptying the text runs afterTextChanged, which hides the clear icon.
                friendCheckEt.setText("");
                break;
            case R.id.friendCheckSubmit:
                // Whitespace-only input becomes an empty string and is still passed to the
                // presenter.
                String content = friendCheckEt.getText().toString().trim();
                presenter.sendRequest(friendUid, friendId, content);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_friend;
    }

    @Override
    public void initView() {
        friendId = getIntent().getIntExtra("toId", -1);
        // Null when the intent has no "uid" extra.
        friendUid = getIntent().getStringExtra("uid");
        String content = "我是" + UserUtil.getNickname();
        friendCheckEt.setText(content);
        //这一步很简单，就是设置文本的Selection跳到最后一位，可以手动输入或者EditText中有原始数据
        friendCheckEt.setSelection(content.length());
        // The watcher is added after setText, so the pre-filled greeting does not run it; the
        // icon's starting visibility comes from the layout.
        friendCheckEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    friendCheckClearIv.setVisibility(View.INVISIBLE);
                } else {
                    friendCheckClearIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public FriendRequestPresenter createPresenter() {
        return new FriendRequestPresenterImpl(this);
    }

    @Override
    public void notifyDone() {
        // The success message is shown before finish, while the activity is still alive.
        ErrorCodeMapper.getInstance().showMessage(getString(R.string.submit_succeed));
        finish();
    }
}
