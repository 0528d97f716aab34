/*
 * Wires the notice screen's confirm view to onViewClicked through a debouncing listener and keeps
 * that view so unbind can remove the listener again.
 */
package com.galnenia.chat.ui.activity.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class ComplaintNoticeActivity_ViewBinding implements Unbinder {
  public ComplaintNoticeActivity target;

  public View confirmView;

  @UiThread
  public ComplaintNoticeActivity_ViewBinding(final ComplaintNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_complaint_notice_confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    // The clicked view is ignored here because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintNoticeActivity target = this.target;
    // A second unbind throws because target is already null; clearing it first is what makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
