/*
 * Wires the language screen to LanguageActivity. It fills the two check-icon fields and attaches
 * one debounced listener each to the back, save, Chinese and English views, and each listener
 * calls onViewClicked with the tapped view. The four clickable views have no field on the activity
 * and are kept here only so unbind can detach them. unbind nulls the icon fields, removes the four
 * listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.galnenia.chat.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null here marks the binding as already released.
     */
    public LanguageActivity target;

    public View viewBack;

    public View viewSave;

    public View viewChinese;

    public View viewEnglish;

    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description if the id is missing or the view is not an
        // ImageView.
        target.activityLanguageSimpleChineseIv = Utils.findRequiredViewAsType(source, R.id.activity_language_simple_chinese_iv, "field 'activityLanguageSimpleChineseIv'", ImageView.class);
        target.activityLanguageEnglishIv = Utils.findRequiredViewAsType(source, R.id.activity_language_english_iv, "field 'activityLanguageEnglishIv'", ImageView.class);
        // Each clickable view gets its own listener instance but the same handler. onViewClicked
        // tells them apart by the view's id in its switch.
        view = Utils.findRequiredView(source, R.id.language_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_chinese, "method 'onViewClicked'");
        viewChinese = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_english, "method 'onViewClicked'");
        viewEnglish = view;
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
        // Reads target into a local so this.target can be nulled first while the activity's fields
        // stay reachable.
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityLanguageSimpleChineseIv = null;
        target.activityLanguageEnglishIv = null;

        // Removes the listeners so the views no longer hold the activity through the captured
        // target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewChinese.setOnClickListener(null);
        viewChinese = null;
        viewEnglish.setOnClickListener(null);
        viewEnglish = null;
    }
}
