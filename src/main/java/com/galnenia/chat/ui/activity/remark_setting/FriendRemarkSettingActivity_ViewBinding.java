package com.galnenia.chat.ui.activity.remark_setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class FriendRemarkSettingActivity_ViewBinding implements Unbinder {

    public FriendRemarkSettingActivity activity;

    public View backView;
    public View commitView;

    @UiThread
    public FriendRemarkSettingActivity_ViewBinding(FriendRemarkSettingActivity activity, View view) {
        this.activity = activity;
        activity.friendRemarkSettingRemarkEt = Utils.findRequiredViewAsType(
                view,
                R.id.friend_remark_setting_remark_et,
                "field 'friendRemarkSettingRemarkEt'",
                EditText.class
        );
        activity.friendRemarkSettingTelephoneEt = Utils.findRequiredViewAsType(
                view,
                R.id.friend_remark_setting_telephone_et,
                "field 'friendRemarkSettingTelephoneEt'",
                EditText.class
        );
        commitView = Utils.findRequiredView(
                view,
                R.id.friend_remark_setting_commit_tv,
                "field 'friendRemarkSettingCommitTv' and method 'onViewClicked'"
        );
        activity.friendRemarkSettingCommitTv = Utils.castView(
                commitView,
                R.id.friend_remark_setting_commit_tv,
                "field 'friendRemarkSettingCommitTv'",
                TextView.class
        );
        commitView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        activity.onViewClicked(clickedView);
                    }
                }
        );
        backView = Utils.findRequiredView(
                view,
                R.id.friend_remark_setting_back_btn,
                "method 'onViewClicked'"
        );
        backView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        activity.onViewClicked(clickedView);
                    }
                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendRemarkSettingActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.friendRemarkSettingRemarkEt = null;
        target.friendRemarkSettingTelephoneEt = null;
        target.friendRemarkSettingCommitTv = null;

        commitView.setOnClickListener(null);
        commitView = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
