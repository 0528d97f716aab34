/*
 * Lets the user rename a group channel and keep an unsent name as a draft. The channel arrives as
 * Gson JSON in the intent, and initView fills the field with a saved draft or, failing that, the
 * channel's current name. A text watcher keeps the clear icon and the commit button's look in step
 * with the text. Commit sends a "channel:update" request over the socket, and only a success saves
 * the name locally, writes it under the draft key, posts a GroupNameChangedEvent and closes the
 * screen. Back offers to store the text as a draft under that same key.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.app.mvp.BasePresenter;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.common.ClickGuard;
import app.loading.SimpleTextWatcher;
import app.model.GroupNameChangedEvent;
import lib.core.data.util.PreferenceHelper;
import app.widget.dialog.MessageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改群名
 */
public class ChangeGroupNameActivity extends BaseActivity {

    /**
     * Serializes the whole channel under the "channelDB" key, which initView reads back, so the
     * key must match in both places.
     */
    public static void start(Context context, ChannelDB channel) {
        Intent starter = new Intent(context, ChangeGroupNameActivity.class);
        starter.putExtra("channelDB", new Gson().toJson(channel));
        context.startActivity(starter);
    }
    @BindView(R.id.activity_change_group_name_commit_tv)
    public TextView activityChangeGroupNameCommitTv;
    @BindView(R.id.activity_change_group_name_et)
    public EditText activityChangeGroupNameEt;
    @BindView(R.id.activity_change_group_name_clear_iv)
    public ImageView activityChangeGroupNameClearIv;

    /**
     * Rebuilt from the intent JSON in initView; channelId caches its id for the request payload
     * and the preference key.
     */
    public ChannelDB channel;
    public int channelId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_group_name;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Assumes the screen was opened through start(); without the extra, Gson returns null and
        // the next line fails.
        String channelInfo = getIntent().getStringExtra("channelDB");
        channel = new Gson().fromJson(channelInfo, ChannelDB.class);
        channelId = channel.getId();
        String groupName = loadGroupName();
        // Empty only when there is no draft and the channel has no name; INVISIBLE hides the clear
        // icon but keeps its layout space.
        if (TextUtils.isEmpty(groupName)) {
            activityChangeGroupNameClearIv.setVisibility(View.INVISIBLE);
        } else {
            activityChangeGroupNameEt.setText(groupName);
            activityChangeGroupNameEt.setSelection(groupName.length());
            activityChangeGroupNameClearIv.setVisibility(View.VISIBLE);
            // A grey background marks "nothing changed". For example, with channel name "Team", a
            // draft "Team A" gets the highlighted background.
            if (groupName.equals(channel.getName())){
                activityChangeGroupNameCommitTv.setBackground(getDrawable(R.drawable.rect_radius_18_f5f5f5));
            }else {
                activityChangeGroupNameCommitTv.setBackground(getDrawable(R.drawable.bg_confirm_friend_req));
            }
        }
        activityChangeGroupNameEt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Tests the raw text, so a field holding only spaces still shows the clear icon.
                if (s.toString().isEmpty()) {
                    activityChangeGroupNameClearIv.setVisibility(View.INVISIBLE);
                } else {
                    activityChangeGroupNameClearIv.setVisibility(View.VISIBLE);
                }
                // The comparison is trimmed and made against the current channel name, not a saved
                // draft.
                if (activityChangeGroupNameEt.getText().toString().trim().equals(channel.getName())){
                    activityChangeGroupNameCommitTv.setBackground(getDrawable(R.drawable.rect_radius_18_f5f5f5));
                }else {
                    activityChangeGroupNameCommitTv.setBackground(getDrawable(R.drawable.bg_confirm_friend_req));
                }
            }
        });
    }

    /**
     * Reads the key made from className plus the channel id, with an empty default. An empty
     * result means no draft, so the current name is used instead.
     */
    public final String loadGroupName(){
        String name = PreferenceHelper.getString(className + this.channel.getId(), "");
        return name.isEmpty() ? this.channel.getName() : name;
    }

    @OnClick({R.id.activity_change_group_name_back_iv, R.id.activity_change_group_name_commit_tv, R.id.activity_change_group_name_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_change_group_name_commit_tv:
                // Repeated fast taps return early, so a burst of taps sends one request.
                if (ClickGuard.isFastClick(view)) return;
                // Trimmed, so a name of only spaces counts as empty and shows the hint instead of
                // being sent.
                String name = activityChangeGroupNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ErrorCodeMapper.getInstance().showError(getString(R.string.hint_change_group_name));
                    return;
                }

                // Payload shape is {channelId, attrs: {name}}.
                Map<String, Object> params = new HashMap<>();
                params.put("channelId", channelId);
                Map<String, Object> attrs = new HashMap<>();
                attrs.put("name", name);
                params.put("attrs", attrs);
                SocketClient.getInstance().emit("channel:update", params, new ResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // Storing the accepted name under the draft key means a later
                        // loadGroupName returns it rather than an older draft. The posted event
                        // lets the detail screen refresh its label.
                        channel.setName(name);
                        channel.save();
                        PreferenceHelper.putString(className + channelId, name);
                        EventBus.getDefault().post(new GroupNameChangedEvent(name, channelId));
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        // On failure only the message is shown; the screen stays open and nothing
                        // is stored.
                        ErrorCodeMapper.getInstance().showError(message);
                    }
                });
                break;
            case R.id.activity_change_group_name_clear_iv:
                // Clearing fires the watcher, which hides the clear icon and re-evaluates the
                // commit background.
                activityChangeGroupNameEt.setText("");
                break;
            case R.id.activity_change_group_name_back_iv:
                // Back always asks first. Save stores the trimmed text as a draft, and an empty
                // draft is later treated as no draft at all. The other button closes without
                // storing anything.
                MessageDialog builder = new MessageDialog(this);
                builder.create();
                builder.setMessage(getString(R.string.hint_not_saved_yet));
                builder.setPositiveButton(getString(R.string.save), dialog -> {
                    String draft = activityChangeGroupNameEt.getText().toString().trim();
                    PreferenceHelper.putString(className + channelId, draft);
                    finish();
                });
                builder.setNegativeButton(getString(R.string.send), v -> finish());
                builder.show();
                break;
        }
    }
}
