/*
 * Connects the about screen's layout to AboutActivity. It fills the two TextView fields and sends
 * taps on the update, back and agreement views to the single onViewClicked handler. The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind clears the
 * activity's fields first and throws if a prior unbind already ran.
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

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind treats null here as a sign of a second call
     * and rejects it.
     */
    public AboutActivity target;

    public View viewUpdateVersion;

    public View viewBack;

    public View viewAgreement;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.activityAboutVersionTv = Utils.findRequiredViewAsType(source, R.id.activity_about_version_tv, "field 'activityAboutVersionTv'", TextView.class);
        // The update view is both a bound field and a click source, so it is fetched once and cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.update_version, "field 'updateVersion' and method 'onViewClicked'");
        target.updateVersion = Utils.castView(view, R.id.update_version, "field 'updateVersion'", TextView.class);
        viewUpdateVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back and agreement have no field on the activity. They are looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.about_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
        viewAgreement = view;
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
        // Keeps a local reference so the activity's fields can be cleared after target is nulled.
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityAboutVersionTv = null;
        target.updateVersion = null;

        // Each anonymous listener captured target, so detaching it drops this view's hold on the
        // activity.
        viewUpdateVersion.setOnClickListener(null);
        viewUpdateVersion = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
    }
}
