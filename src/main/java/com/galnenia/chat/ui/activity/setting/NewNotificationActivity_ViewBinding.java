/*
 * Fills NewNotificationActivity's notification switch field and routes taps on the back view to
 * its no-argument onViewClicked. The back view is kept so unbind can remove its listener. unbind
 * clears the field and throws if the binding was already released.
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

public class NewNotificationActivity_ViewBinding implements Unbinder {
    public NewNotificationActivity target;

    public View viewBack;

    @UiThread
    public NewNotificationActivity_ViewBinding(final NewNotificationActivity target, View source) {
        this.target = target;

        View view;
        // The switch only gets a field here. The activity attaches its change listener in
        // initView.
        target.activitySettingNewNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.activity_setting_new_notification_switch, "field 'activitySettingNewNotificationSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.notification_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view because back is the only click this binding handles.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activitySettingNewNotificationSwitch = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
