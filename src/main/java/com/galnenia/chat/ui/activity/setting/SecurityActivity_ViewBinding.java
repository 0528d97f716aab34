/*
 * Fills SecurityActivity's uid and phone TextView fields and routes taps on back to its
 * no-argument onViewClicked. unbind nulls both fields and removes the back listener. It throws
 * IllegalStateException if the binding was already cleared.
 */
package com.galnenia.chat.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class SecurityActivity_ViewBinding implements Unbinder {
    public SecurityActivity target;

    public View viewBack;

    @UiThread
    public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
        this.target = target;

        View view;
        // The uid view's long-press listener is not set here. The activity adds it in initView.
        target.activitySettingSecurityUidTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_security_uid_tv, "field 'activitySettingSecurityUidTv'", TextView.class);
        target.activitySettingSecurityPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_security_phone_tv, "field 'activitySettingSecurityPhoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.security_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be nulled first while the fields are still cleared
        // through it.
        SecurityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activitySettingSecurityUidTv = null;
        target.activitySettingSecurityPhoneTv = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
