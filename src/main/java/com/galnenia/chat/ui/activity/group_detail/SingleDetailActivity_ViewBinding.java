/*
 * Binds SingleDetailActivity's avatar, nickname text and mute switch to views in its layout. It
 * wires five controls to the single onViewClicked handler through debouncing click listeners. The
 * avatar serves as both a bound field and a click target, and the other clickable views are only
 * click targets. unbind nulls the three fields, detaches all five listeners and releases the
 * target, and a second call throws IllegalStateException.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SingleDetailActivity_ViewBinding implements Unbinder {
    public SingleDetailActivity target;

    /**
     * One field per clickable view, kept so unbind can detach its listener; all five forward to
     * the same onViewClicked.
     */
    public View view2131296506;
    public View view2131296507;
    public View view2131296505;
    public View view2131296508;
    public View view2131296509;

    @UiThread
    public SingleDetailActivity_ViewBinding(final SingleDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once with findRequiredView and then cast, so the same view instance serves as
        // the field and as the click target.
        view = Utils.findRequiredView(source, R.id.activity_single_chat_detail_avatar_iv, "field 'activitySingleChatDetailAvatarIv' and method 'onViewClicked'");
        target.activitySingleChatDetailAvatarIv = Utils.castView(view, R.id.activity_single_chat_detail_avatar_iv, "field 'activitySingleChatDetailAvatarIv'", RoundedImageView.class);
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are fields only and get no listener.
        target.activitySingleChatDetailNicknameTv = Utils.findRequiredViewAsType(source, R.id.activity_single_chat_detail_nickname_tv, "field 'activitySingleChatDetailNicknameTv'", TextView.class);
        target.activitySingleChatDetailSwitch = Utils.findRequiredViewAsType(source, R.id.activity_single_chat_detail_switch, "field 'activitySingleChatDetailSwitch'", Switch.class);
        // The close, create-group, delete and report controls are click targets only; each throws
        // here if the layout lacks its id.
        view = Utils.findRequiredView(source, R.id.activity_single_chat_detail_close_rl, "method 'onViewClicked'");
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_single_chat_detail_create_group_rl, "method 'onViewClicked'");
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_single_chat_detail_delete_rl, "method 'onViewClicked'");
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_single_chat_detail_report_rl, "method 'onViewClicked'");
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleDetailActivity target = this.target;
        // Clearing target first makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activitySingleChatDetailAvatarIv = null;
        target.activitySingleChatDetailNicknameTv = null;
        target.activitySingleChatDetailSwitch = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
    }
}
