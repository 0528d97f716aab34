/*
 * Connects the announcement editor's views to ChangeAnnouncementActivity. The commit button and
 * clear icon are stored into activity fields and also get debouncing click listeners. The editor
 * is stored without a listener, and the cancel button only gets a listener. Every listener
 * forwards to onViewClicked, which tells views apart by id. unbind, allowed only once, clears the
 * fields, detaches the three listeners and drops the references.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class ChangeAnnouncementActivity_ViewBinding implements Unbinder {
    public ChangeAnnouncementActivity activity;
    public View commitView;
    public View clearView;
    public View cancelView;

    @UiThread
    public ChangeAnnouncementActivity_ViewBinding(ChangeAnnouncementActivity activity, View source) {
        this.activity = activity;
        View view;
        // A missing id or wrong view type throws during binding, and the description string names
        // the field in the error.
        view = Utils.findRequiredView(source, R.id.activity_change_announcement_commit_tv, "field 'activityChangeAnnouncementCommitTv' and method 'onViewClicked'");
        activity.activityChangeAnnouncementCommitTv = Utils.castView(view, R.id.activity_change_announcement_commit_tv, "field 'activityChangeAnnouncementCommitTv'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The editor gets no click listener; the activity adds its text watcher in initView.
        activity.activityChangeAnnouncementEt = Utils.findRequiredViewAsType(source, R.id.activity_change_announcement_et, "field 'activityChangeAnnouncementEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_change_announcement_clear_iv, "field 'activityChangeAnnouncementClearIv' and method 'onViewClicked'");
        activity.activityChangeAnnouncementClearIv = Utils.castView(view, R.id.activity_change_announcement_clear_iv, "field 'activityChangeAnnouncementClearIv'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Cancel has no activity field, so this reference is the only handle unbind has to detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.activity_change_announcement_cancel_tv, "method 'onViewClicked'");
        cancelView = view;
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
        ChangeAnnouncementActivity activity = this.activity;
        // A second unbind throws, because the first sets this.activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.activityChangeAnnouncementCommitTv = null;
        activity.activityChangeAnnouncementEt = null;
        activity.activityChangeAnnouncementClearIv = null;
        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the activity through it.
        commitView.setOnClickListener(null);
        commitView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
