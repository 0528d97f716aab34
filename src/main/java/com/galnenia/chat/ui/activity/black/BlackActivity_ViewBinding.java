/*
 * Wires BlackActivity's views. It stores the RecyclerView in the activity's field and attaches
 * click listeners on the back and add views that forward to onViewClicked. Both clicked views are
 * kept here so unbind can detach their listeners. unbind may run only once.
 */
package com.galnenia.chat.ui.activity.black;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class BlackActivity_ViewBinding implements Unbinder {
  public BlackActivity target;

  /**
   * The activity has no field for this view; it is held only so unbind can remove its listener.
   */
  public View backView;

  public View addView;

  @UiThread
  public BlackActivity_ViewBinding(final BlackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.activityBlackRv = Utils.findRequiredViewAsType(source, R.id.activity_black_rv, "field 'activityBlackRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_black_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_black_add, "method 'onViewClicked'");
    addView = view;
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
    BlackActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBlackRv = null;

    // The listeners capture target, so detaching them lets the views drop their reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
