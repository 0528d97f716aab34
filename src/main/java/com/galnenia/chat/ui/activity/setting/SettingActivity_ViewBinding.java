/*
 * Binds the settings screen's inflated layout to SettingActivity. The version text view is stored
 * straight into the activity. Nine item views each get a debounced click listener that forwards to
 * the activity's single onViewClicked handler. The constructor runs once for a given layout root,
 * and unbind undoes it exactly once. The view fields exist only so that unbind can reach the same
 * views again and detach their listeners.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks the bindings as cleared, and unbind's
   * guard relies on that.
   */
  public SettingActivity target;

  /**
   * Each viewSettingItemN field keeps the view that received a listener. Without these references
   * unbind could not remove the listeners.
   */
  public View viewSettingItem1;

  public View viewSettingItem6;

  public View viewSettingItem4;

  public View viewSettingItem5;

  public View viewSettingItem2;

  public View viewSettingItem7;

  public View viewSettingItem8;

  public View viewSettingItem10;

  public View viewSettingItem3;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not a TextView. The quoted text only names the binding in that error message.
    target.activitySettingVersionTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_version_tv, "field 'activitySettingVersionTv'", TextView.class);
    // The one local `view` is reused for every item. Each result must be copied into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.setting_item_view1, "method 'onViewClicked'");
    viewSettingItem1 = view;
    // Butterknife's debouncing listener ignores a further click until the pending one has been
    // handled. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine items call the same method. The activity tells them apart by v.getId(), so each
        // id must be handled there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view6, "method 'onViewClicked'");
    viewSettingItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view4, "method 'onViewClicked'");
    viewSettingItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view5, "method 'onViewClicked'");
    viewSettingItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view2, "method 'onViewClicked'");
    viewSettingItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view7, "method 'onViewClicked'");
    viewSettingItem7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view8, "method 'onViewClicked'");
    viewSettingItem8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view10, "method 'onViewClicked'");
    viewSettingItem10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_view3, "method 'onViewClicked'");
    viewSettingItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field so the activity no longer points at a view from the released
    // layout.
    target.activitySettingVersionTv = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable through them.
    viewSettingItem1.setOnClickListener(null);
    viewSettingItem1 = null;
    viewSettingItem6.setOnClickListener(null);
    viewSettingItem6 = null;
    viewSettingItem4.setOnClickListener(null);
    viewSettingItem4 = null;
    viewSettingItem5.setOnClickListener(null);
    viewSettingItem5 = null;
    viewSettingItem2.setOnClickListener(null);
    viewSettingItem2 = null;
    viewSettingItem7.setOnClickListener(null);
    viewSettingItem7 = null;
    viewSettingItem8.setOnClickListener(null);
    viewSettingItem8 = null;
    viewSettingItem10.setOnClickListener(null);
    viewSettingItem10 = null;
    viewSettingItem3.setOnClickListener(null);
    viewSettingItem3 = null;
  }
}
