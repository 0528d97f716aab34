/*
 * Fills PrivacyActivity's privacy switch field and sends taps on the back and blacklist views to
 * onViewClicked with the tapped view. Both clickable views are kept so unbind can detach their
 * listeners. unbind nulls the field, removes the listeners, and throws on a second call.
 */
package com.galnenia.chat.ui.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is rejected.
     */
    public PrivacyActivity target;

    public View viewBack;

    public View viewBlacklist;

    @UiThread
    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        View view;
        // Only fills the field. The activity attaches the switch's change listener itself.
        target.activitySettingPrivacySwitch = Utils.findRequiredViewAsType(source, R.id.activity_setting_privacy_switch, "field 'activitySettingPrivacySwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.privacy_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The blacklist view has no activity field and is found only to carry the listener.
        view = Utils.findRequiredView(source, R.id.blacklist, "method 'onViewClicked'");
        viewBlacklist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activitySettingPrivacySwitch = null;

        // Listeners are removed last, after the activity's field has been cleared through the
        // local copy of target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBlacklist.setOnClickListener(null);
        viewBlacklist = null;
    }
}
