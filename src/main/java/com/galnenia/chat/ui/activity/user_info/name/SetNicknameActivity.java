/*
 * Lets the user edit their nickname. initView fills the field with the saved nickname and watches
 * edits. The watcher changes the commit button's background depending on whether the text still
 * equals the original, and hides the clear icon when the field is empty. Commit sends the trimmed
 * text over the socket as a profile:update event. On success the nickname is saved locally, a
 * toast is shown, a NicknameUpdatedEvent is posted and the screen closes. On failure the server's
 * error text is shown and the screen stays open. createPresenter returns null, so no presenter is
 * used.
 */
package com.galnenia.chat.ui.activity.user_info.name;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.loading.SimpleTextWatcher;
import app.model.NicknameUpdatedEvent;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SetNicknameActivity extends BaseActivity {

    @BindView(R.id.activity_set_nickname_commit_tv)
    public TextView activitySetNicknameCommitTv;
    @BindView(R.id.activity_set_nickname_et)
    public EditText activitySetNicknameEt;
    @BindView(R.id.activity_set_nickname_clear_iv)
    public ImageView activitySetNicknameClearIv;

    @OnClick({R.id.activity_set_nickname_back_iv, R.id.activity_set_nickname_commit_tv,
        R.id.activity_set_nickname_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_set_nickname_back_iv:
                //返回
                finish();
                break;
            case R.id.activity_set_nickname_commit_tv:
                //提交修改
                final String nickname = activitySetNicknameEt.getText().toString().trim();

                // 构建参数
                HashMap params = new HashMap<>();
                // 填充参数
                params.put("nickname", nickname);
                // The commit button can be clicked even when the text is unchanged, since only its
                // background differs, so an unchanged nickname is still sent. The nickname is
                // saved locally only in onSuccess, so a failed request leaves UserUtil unchanged.
                SocketClient.getInstance().emit("profile:update", params, new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // 本地保存
                        UserUtil.setNickname(nickname);
                        // 提示
                        ErrorCodeMapper.getInstance().showToast(getString(R.string.nickname_saved));
                        // 通知
                        EventBus.getDefault().post(new NicknameUpdatedEvent());
                        // 结束
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String error) {
                        // The error text is shown as received; code is not used.
                        ErrorCodeMapper.getInstance().showToast(error);
                    }
                });
                break;
            case R.id.activity_set_nickname_clear_iv:
                //点击删除输入内容
                activitySetNicknameEt.setText("");
                break;
        }
    }

    @Override
    public void initView() {
        //监听输入框文本内容
        final String nickname = UserUtil.getNickname();
        activitySetNicknameEt.setText(nickname);
        // Puts the cursor after the last character. nickname must not be null, or length() throws.
        activitySetNicknameEt.setSelection(nickname.length());
        // The listener is added after setText, so loading the saved name does not fire it. The
        // button and the clear icon keep their layout state until the first edit.
        activitySetNicknameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This compares the untrimmed text. For example, "Ann " does not equal "Ann", so
                // the button gets the changed background even though commit would send "Ann". The
                // first drawable is used when the text matches, the second otherwise.
                if (activitySetNicknameEt.getText().toString().equals(nickname)) {
                    activitySetNicknameCommitTv.setBackground(getDrawable(R.drawable.shape_4c008681_radius4));
                } else {
                    activitySetNicknameCommitTv.setBackground(getDrawable(R.drawable.shape_00b0aa_radius4));
                }

                // INVISIBLE hides the clear icon but keeps its space in the layout, so nearby
                // views do not shift as the field empties and fills.
                if (s.toString().isEmpty()) {
                    activitySetNicknameClearIv.setVisibility(View.INVISIBLE);
                } else {
                    activitySetNicknameClearIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_nickname;
    }
}
