/*
 * Edits a group channel's announcement and keeps an unsent draft in preferences between visits.
 * initView reads the channel from the "channelDB" extra written by start and fills the editor with
 * what loadAnnouncement returns. It then keeps the clear icon and the commit background in step
 * with the text. Cancel offers to save the text as a draft. Commit sends channel:update over the
 * socket and, only on success, updates the local channel, overwrites the draft, posts an
 * AnnouncementChangedEvent and closes. Every path uses className plus the channel id as the
 * preferences key.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.dialog.MessageDialog;
import lib.core.app.mvp.BasePresenter;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.common.ClickGuard;
import lib.core.data.util.PreferenceHelper;
import app.loading.SimpleTextWatcher;
import app.model.AnnouncementChangedEvent;
import app.util.ErrorCodeMapper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.factory.db.ChannelDB;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChangeAnnouncementActivity extends BaseActivity {
    @BindView(R.id.activity_change_announcement_commit_tv)
    public TextView activityChangeAnnouncementCommitTv;
    @BindView(R.id.activity_change_announcement_et)
    public EditText activityChangeAnnouncementEt;
    @BindView(R.id.activity_change_announcement_clear_iv)
    public ImageView activityChangeAnnouncementClearIv;

    /**
     * Parsed from the extra in initView, so it is null before that runs.
     */
    public ChannelDB channel;
    /**
     * Cached in initView and read by the click handlers and the socket callback.
     */
    public int channelId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_announcement;
    }

    @Override
    public void initView() {
        String data = getIntent().getStringExtra("channelDB");
        channel = new Gson().fromJson(data, ChannelDB.class);
        channelId = channel.getId();
        String announcement = loadAnnouncement();
        // TextUtils.isEmpty also covers a null announcement.
        if (TextUtils.isEmpty(announcement)) {
            // INVISIBLE keeps the icon's space in the layout, so the editor does not shift when
            // the icon reappears.
            activityChangeAnnouncementClearIv.setVisibility(View.INVISIBLE);
        } else {
            activityChangeAnnouncementEt.setText(announcement);
            // Puts the cursor after the last character.
            activityChangeAnnouncementEt.setSelection(announcement.length());
            activityChangeAnnouncementClearIv.setVisibility(View.VISIBLE);
            // A loaded draft equal to the published text gets the disabled-looking background, and
            // a different draft gets the active one. Only the background is switched here.
            if (announcement.equals(channel.getAnnouncement())){
                activityChangeAnnouncementCommitTv.setBackground(getDrawable(R.drawable.bg_commit_dis_corners));
            }else {
                activityChangeAnnouncementCommitTv.setBackground(getDrawable(R.drawable.bg_commit_corners));
            }
        }
        // Added after setText, so filling in the initial text does not trigger the watcher.
        activityChangeAnnouncementEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    activityChangeAnnouncementClearIv.setVisibility(View.INVISIBLE);
                } else {
                    activityChangeAnnouncementClearIv.setVisibility(View.VISIBLE);
                }
                // Compares the trimmed text with the value loaded at startup, which may be the
                // draft. For example, with "Hi" loaded, typing "Hi " trims to "Hi", matches, and
                // shows the disabled background.
                if (activityChangeAnnouncementEt.getText().toString().trim().equals(announcement)){
                    activityChangeAnnouncementCommitTv.setBackground(getDrawable(R.drawable.bg_commit_dis_corners));
                }else {
                    activityChangeAnnouncementCommitTv.setBackground(getDrawable(R.drawable.bg_commit_corners));
                }
            }
        });
    }

    // Prefers a locally saved draft over the channel's current announcement
    public final String loadAnnouncement() {
        // Example: with channel id 42 the key is className followed by "42". The cancel and commit
        // handlers build the same key from channelId.
        String draftKey = className + channel.getId();
        String announcement = PreferenceHelper.getString(draftKey, "");
        // A saved empty draft counts as no draft. Clearing the text and saving the draft therefore
        // brings back the published announcement on the next visit.
        if (announcement.isEmpty()) {
            announcement = channel.getAnnouncement();
        }
        return announcement;
    }

    /**
     * 启动当前Activity
     */
    public static void start(BaseActivity context, ChannelDB channel) {
        Intent starter = new Intent(context, ChangeAnnouncementActivity.class);
        starter.putExtra("channelDB", new Gson().toJson(channel));
        context.startActivity(starter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.activity_change_announcement_cancel_tv, R.id.activity_change_announcement_commit_tv, R.id.activity_change_announcement_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_change_announcement_cancel_tv:
                MessageDialog builder = new MessageDialog(this);
                builder.create();
                builder.setMessage(getString(R.string.announcement_save_tip));
                // Saving stores the trimmed text and replaces any earlier draft for this channel.
                builder.setPositiveButton(getString(R.string.announcement_save), dialog -> {
                    String announcement = activityChangeAnnouncementEt.getText().toString().trim();
                    String draftKey = className + channelId;
                    PreferenceHelper.putString(draftKey, announcement);
                    ChangeAnnouncementActivity.this.finish();
                });
                // Leaving without saving keeps any earlier draft unchanged.
                builder.setNegativeButton(getString(R.string.key29), v -> ChangeAnnouncementActivity.this.finish());
                builder.show();
                break;
            case R.id.activity_change_announcement_commit_tv:
                 // Returns early on a repeated fast tap so the same update is not emitted twice.
                 if (ClickGuard.isFastClick(view)){
                     return;
                 }
                // The text is trimmed before sending, so input of only spaces is sent as an empty
                // announcement.
                String announcement = activityChangeAnnouncementEt.getText().toString().trim();
                // Payload shape: {channelId: id, attrs: {announcement: text}}.
                HashMap<String, Object> data = new HashMap<>();
                data.put("channelId", channelId);
                HashMap<String, Object> attrs = new HashMap<>();
                attrs.put("announcement", announcement);
                data.put("attrs", attrs);
                SocketClient.getInstance().emit("channel:update", data, new ResultCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // Runs only after the server accepts the update. The text is also stored
                        // under the draft's key, so the screen opens with what was published.
                        channel.setAnnouncement(announcement);
                        channel.save();
                        PreferenceHelper.putString(className + channelId, announcement);
                        EventBus.getDefault().post(new AnnouncementChangedEvent(channelId, announcement));
                        ChangeAnnouncementActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // Only the error message is shown; the screen stays open with the text
                        // still in the editor.
                        ErrorCodeMapper.getInstance().show(errorMsg);
                    }
                });
                break;
            case R.id.activity_change_announcement_clear_iv:
                // Setting empty text triggers the watcher, which hides the clear icon.
                activityChangeAnnouncementEt.setText("");
                break;
        }
    }
}
