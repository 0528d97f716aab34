package com.galnenia.chat.ui.activity.remark_setting;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.ErrorCodeMapper;
import app.friend.memo.FriendMemoView;
import app.friend.memo.FriendMemoViewImpl;
import app.friend.memo.FriendMemoModel;
import app.loading.SimpleTextWatcher;
import app.model.MemoAliasChangedEvent;
import app.util.ChannelRepository;
import lib.core.data.util.PreferenceHelper;
import app.util.UserUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.factory.db.ChannelDB;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友备注页面
 * 可以为联系人设置备注名和电话
 */
public class FriendRemarkSettingActivity extends BaseActivity<FriendMemoView> implements FriendMemoModel {

    @BindView(R.id.friend_remark_setting_remark_et)
    public EditText friendRemarkSettingRemarkEt;
    @BindView(R.id.friend_remark_setting_telephone_et)
    public EditText friendRemarkSettingTelephoneEt;
    @BindView(R.id.friend_remark_setting_commit_tv)
    public TextView friendRemarkSettingCommitTv;
    public int channelId;
    public ChannelDB channel;
    public String remarkAlias;

    public static void start(Context context, int channelId) {
        Intent intent = new Intent(context, FriendRemarkSettingActivity.class);
        intent.putExtra("channel_id", channelId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_remark_setting;
    }

    @Override
    public void initView() {
        channelId = getIntent().getIntExtra("channel_id", -1);
        // 初始化数据
        channel = ChannelRepository.getChannel(channelId);
        String memoAlias = channel.getMemo_alias();
        if (!TextUtils.isEmpty(memoAlias)) {
            remarkAlias = memoAlias;
        } else {
            remarkAlias = channel.getNickname();
        }
        // 设置备注输入框
        initRemarkInput();
        // 设置手机号输入框
        initTelephoneInput();
    }

    public final void initRemarkInput() {
        if (remarkAlias != null) {
            friendRemarkSettingRemarkEt.setText(remarkAlias);
            friendRemarkSettingRemarkEt.setSelection(remarkAlias.length());
        }
        // 监听输入框变化
        friendRemarkSettingRemarkEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String remark = friendRemarkSettingRemarkEt.getText().toString().trim();
                String phone = friendRemarkSettingTelephoneEt.getText().toString().trim();
                String memoPhone = ChannelRepository.getChannel(channelId).getMemo_phone();
                if (phone.equals(memoPhone) && remark.equals(remarkAlias)) {
                    friendRemarkSettingCommitTv.setBackground(getDrawable(R.drawable.shape_4c008681_radius4));
                } else {
                    friendRemarkSettingCommitTv.setBackground(getDrawable(R.drawable.shape_00b0aa_radius4));
                }
            }
        });
    }

    public final void initTelephoneInput() {
        String memoPhone = channel.getMemo_phone();
        friendRemarkSettingTelephoneEt.setText(memoPhone);
        friendRemarkSettingTelephoneEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String phone = friendRemarkSettingTelephoneEt.getText().toString().trim();
                String remark = friendRemarkSettingRemarkEt.getText().toString().trim();
                if (phone.equals(memoPhone) && remark.equals(remarkAlias)) {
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
                String remark = friendRemarkSettingRemarkEt.getText().toString().trim();
                // 写备注
                PreferenceHelper.putString(
                        UserUtil.getUid() + channel.getUid() + "alias",
                        remark
                );
                String phone = friendRemarkSettingTelephoneEt.getText().toString().trim();
                // 提交备注和电话
                presenter.updateFriendMemo(
                        remark,
                        phone,
                        channelId
                );
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public FriendMemoView createPresenter() {
        return new FriendMemoViewImpl(this);
    }

    /**
     * 服务器 更新好友备注 完成
     */
    @Override
    public void onMemoUpdated(String memoAlias) {
        EventBus.getDefault().post(new MemoAliasChangedEvent(channel.getUser_id(), memoAlias));
        ErrorCodeMapper.getInstance().showToast(getString(R.string.remark_saved));
        finish();
    }
}
