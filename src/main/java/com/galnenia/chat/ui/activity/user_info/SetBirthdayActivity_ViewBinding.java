/*
 * Binds SetBirthdayActivity's birthday label into the activity. It also sends clicks on that label
 * and on the back and save buttons to onViewClicked, and keeps the three clicked views so unbind
 * can detach their listeners.
 */
package com.galnenia.chat.ui.activity.user_info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  public SetBirthdayActivity target;

  public View viewBirthdayTv;

  public View viewBackIb;

  public View viewSaveIb;

  @UiThread
  public SetBirthdayActivity_ViewBinding(final SetBirthdayActivity target, View source) {
    this.target = target;

    View view;
    // The label is both an activity field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.activity_set_birthday_tv, "field 'activitySetBirthdayTv' and method 'onViewClicked'");
    target.activitySetBirthdayTv = Utils.castView(view, R.id.activity_set_birthday_tv, "field 'activitySetBirthdayTv'", TextView.class);
    viewBirthdayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and save buttons only need listeners, so they are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.activity_set_birthday_back_ib, "method 'onViewClicked'");
    viewBackIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_birthday_save_ib, "method 'onViewClicked'");
    viewSaveIb = view;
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
    SetBirthdayActivity target = this.target;
    // Throws on a second unbind instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySetBirthdayTv = null;

    // Removing the listeners drops their captured reference to the activity.
    viewBirthdayTv.setOnClickListener(null);
    viewBirthdayTv = null;
    viewBackIb.setOnClickListener(null);
    viewBackIb = null;
    viewSaveIb.setOnClickListener(null);
    viewSaveIb = null;
  }
}
