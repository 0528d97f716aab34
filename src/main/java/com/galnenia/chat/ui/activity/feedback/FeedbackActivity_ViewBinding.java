/*
 * Binds FeedbackActivity's views and click handlers for Butter Knife. The constructor finds each
 * required view in source, assigns it to the activity's field and attaches debouncing click
 * listeners, and unbind undoes all of this. Commit and back taps go to onViewClicked(View), which
 * tells them apart by id, while retry goes to the no-argument onViewClicked(). unbind may run only
 * once per binding.
 */
package com.galnenia.chat.ui.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  /**
   * Kept, like backView and retryView, only so unbind can remove the listener set on it.
   */
  public View commitView;

  public View backView;

  public View retryView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.activityFeedbackNumberCountTv = Utils.findRequiredViewAsType(source, R.id.activity_feedback_number_count_tv, "field 'activityFeedbackNumberCountTv'", TextView.class);
    target.activityFeedbackEt = Utils.findRequiredViewAsType(source, R.id.activity_feedback_et, "field 'activityFeedbackEt'", EditText.class);
    target.activityFeedbackPicCountTv = Utils.findRequiredViewAsType(source, R.id.activity_feedback_pic_count_tv, "field 'activityFeedbackPicCountTv'", TextView.class);
    target.activityFeedbackRv = Utils.findRequiredViewAsType(source, R.id.activity_feedback_rv, "field 'activityFeedbackRv'", RecyclerView.class);
    // The commit view is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_feedback_commit_tv, "field 'activityFeedbackCommitTv' and method 'onViewClicked'");
    target.activityFeedbackCommitTv = Utils.castView(view, R.id.activity_feedback_commit_tv, "field 'activityFeedbackCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityFeedbackFailureLl = Utils.findRequiredViewAsType(source, R.id.activity_feedback_failure_ll, "field 'activityFeedbackFailureLl'", LinearLayout.class);
    target.activityFeedbackLl = Utils.findRequiredViewAsType(source, R.id.activity_feedback_ll, "field 'activityFeedbackLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_feedback_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_feedback_retry_tv, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The retry view has no field; its tap calls the no-argument overload.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFeedbackNumberCountTv = null;
    target.activityFeedbackEt = null;
    target.activityFeedbackPicCountTv = null;
    target.activityFeedbackRv = null;
    target.activityFeedbackCommitTv = null;
    target.activityFeedbackFailureLl = null;
    target.activityFeedbackLl = null;

    // The listeners capture target, so detaching them drops their hold on the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
