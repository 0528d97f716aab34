/*
 * Connects the contact settings screen's views to FriendSettingActivity. The blacklist switch and
 * the complaint text are stored into the activity's fields. Four views (complaint, back, remark
 * and delete) get a debouncing listener that forwards taps to onViewClicked, which switches on the
 * view id. unbind may run only once; it clears both fields and every listener and reference held
 * here.
 */
package com.galnenia.chat.ui.activity.friend_setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class FriendSettingActivity_ViewBinding implements Unbinder {
    public FriendSettingActivity activity;
    public View complaintView;
    public View backView;
    public View remarkView;
    /**
     * Only these four views carry listeners, so they are the ones unbind must detach.
     */
    public View deleteView;

    @UiThread
    public FriendSettingActivity_ViewBinding(FriendSettingActivity activity, View source) {
        this.activity = activity;
        // No listener is set on the switch here; initView in the activity attaches its own
        // checked-change listener.
        activity.activitySettingBlackSwitch = Utils.findRequiredViewAsType(source, R.id.activity_setting_black_switch, "field 'activitySettingBlackSwitch'", SwitchCompat.class);
        View view;
        // The complaint view is both a field and a click target, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.activity_friend_setting_complaint_tv, "field 'activityFriendSettingComplaintTv' and method 'onViewClicked'");
        activity.activityFriendSettingComplaintTv = Utils.castView(view, R.id.activity_friend_setting_complaint_tv, "field 'activityFriendSettingComplaintTv'", TextView.class);
        complaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Back, remark and delete are click targets only and get no activity field; a missing id
        // still throws during binding.
        backView = Utils.findRequiredView(source, R.id.friend_setting_back_iv, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_friend_setting_remark_tv, "method 'onViewClicked'");
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_friend_setting_delete_tv, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendSettingActivity activity = this.activity;
        // Throws on a second call, because the first call cleared this.activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.activitySettingBlackSwitch = null;
        activity.activityFriendSettingComplaintTv = null;
        // Removing the listeners releases the anonymous listeners, which hold the activity.
        complaintView.setOnClickListener(null);
        complaintView = null;
        backView.setOnClickListener(null);
        backView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
