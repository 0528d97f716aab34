/*
 * Binds SetGenderActivity's two check icons into the activity. Clicks on the back button, both
 * gender rows and the save button go to the shared onViewClicked handler. The four clicked views
 * are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.galnenia.chat.ui.activity.user_info;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class SetGenderActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, and unbind's guard relies on that.
   */
  public SetGenderActivity target;

  /**
   * These four fields keep the views that carry listeners. The icons themselves get no listener.
   */
  public View viewBackIb;

  public View viewMaleLayout;

  public View viewFemaleLayout;

  public View viewSaveIb;

  @UiThread
  public SetGenderActivity_ViewBinding(final SetGenderActivity target, View source) {
    this.target = target;

    View view;
    // The icons are only fields. Selection clicks arrive through the row layouts bound below.
    target.activitySetGenderMaleSelectIv = Utils.findRequiredViewAsType(source, R.id.activity_set_gender_male_select_iv, "field 'activitySetGenderMaleSelectIv'", ImageView.class);
    target.activitySetGenderFemaleSelectIv = Utils.findRequiredViewAsType(source, R.id.activity_set_gender_female_select_iv, "field 'activitySetGenderFemaleSelectIv'", ImageView.class);
    // Every listener forwards to the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.activity_set_gender_back_ib, "method 'onViewClicked'");
    viewBackIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_gender_male_layout, "method 'onViewClicked'");
    viewMaleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_gender_female_layout, "method 'onViewClicked'");
    viewFemaleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_gender_save_ib, "method 'onViewClicked'");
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
    SetGenderActivity target = this.target;
    // A repeated unbind throws instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the icon fields so the activity stops pointing at views from the released layout.
    target.activitySetGenderMaleSelectIv = null;
    target.activitySetGenderFemaleSelectIv = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBackIb.setOnClickListener(null);
    viewBackIb = null;
    viewMaleLayout.setOnClickListener(null);
    viewMaleLayout = null;
    viewFemaleLayout.setOnClickListener(null);
    viewFemaleLayout = null;
    viewSaveIb.setOnClickListener(null);
    viewSaveIb = null;
  }
}
