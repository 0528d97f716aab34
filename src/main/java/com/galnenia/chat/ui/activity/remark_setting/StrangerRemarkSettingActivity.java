package com.galnenia.chat.ui.activity.remark_setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ErrorCodeMapper;
import app.friend.memo.FriendMemoView;
import app.loading.SimpleTextWatcher;
import app.model.MemoAliasChangedEvent;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.factory.entity.SearchFriendEntity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 陌生人 备注页面
 * 可以为联系人起个别名
 */
public class StrangerRemarkSettingActivity extends BaseActivity {

    @BindView(R.id.friend_remark_setting_remark_et)
    public EditText friendRemarkSettingRemarkEt;
    @BindView(R.id.friend_remark_setting_commit_tv)
    public TextView friendRemarkSettingCommitTv;
    public SearchFriendEntity entity;
    public String displayName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stranger_remark_setting;
    }

    @Override
    public void initView() {
        // 获取数据
        Intent intent = getIntent();
        String src = intent.getStringExtra("SearchFriendEntity");
        Gson gson = new Gson();
        entity = gson.fromJson(src, SearchFriendEntity.class);
        if (entity == null) {
            return;
        }
        String alias = PreferenceHelper.getString(
                UserUtil.getUid() + entity.getUid() + "alias",
                ""
        );
        if (alias.isEmpty()) {
            displayName = entity.getNickname();
        } else {
            displayName = alias;
        }
        // 设置备注输入框
        initRemarkInput();
    }

    public static void start(Context context, SearchFriendEntity entity) {
        Intent intent = new Intent(context, StrangerRemarkSettingActivity.class);
        Gson gson = new Gson();
        String src = gson.toJson(entity);
        intent.putExtra("SearchFriendEntity", src);
        context.startActivity(intent);
    }

    public final void initRemarkInput() {
        if (displayName != null) {
            friendRemarkSettingRemarkEt.setText(displayName);
            friendRemarkSettingRemarkEt.setSelection(displayName.length());
        }
        // 监听输入框变化
        friendRemarkSettingRemarkEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String remark = friendRemarkSettingRemarkEt.getText().toString().trim();
                if (remark.equals(displayName)) {
                    friendRemarkSettingCommitTv.setBackground(getDrawable(R.drawable.shape_4c008681_radius4));
                } else {
                    friendRemarkSettingCommitTv.setBackground(getDrawable(R.drawable.shape_00b0aa_radius4));
                }
            }
        });
    }

    @OnClick({R.id.friend_remark_setting_back_btn, R.id.friend_remark_setting_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend_remark_setting_back_btn:
                finish();
                break;
            case R.id.friend_remark_setting_commit_tv:
                // 本地保存备注
                String remark = friendRemarkSettingRemarkEt.getText().toString().trim();
                // 写入新的名字（备注名）
                PreferenceHelper.putString(
                        UserUtil.getUid() + entity.getUid() + "alias",
                        remark
                );
                // 发送event, 修改对应的ui
                EventBus.getDefault().post(new MemoAliasChangedEvent(
                        entity.getId(),
                        remark
                ));
                // 提示成功
                ErrorCodeMapper.getInstance().showToast(getString(R.string.remark_saved));
                // 关闭即可
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public FriendMemoView createPresenter() {
        return null;
    }
}
