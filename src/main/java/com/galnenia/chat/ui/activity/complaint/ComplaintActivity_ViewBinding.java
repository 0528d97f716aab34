/*
 * Connects ComplaintActivity's view fields and click handler to an inflated layout. The
 * constructor looks up each required view by id and stores it into the activity's field. It routes
 * the back, commit, retry and notice views to onViewClicked through debouncing listeners. Those
 * four views are also kept here so unbind can detach their listeners and clear the fields, after
 * which the binding cannot be reused.
 */
package com.galnenia.chat.ui.activity.complaint;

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

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public ComplaintActivity target;

  public View commitView;

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing or wrongly typed view fails here with the quoted
    // field name in the message.
    target.activityComplaintPicCountTv = Utils.findRequiredViewAsType(source, R.id.activity_complaint_pic_count_tv, "field 'activityComplaintPicCountTv'", TextView.class);
    target.activityComplaintRv = Utils.findRequiredViewAsType(source, R.id.activity_complaint_rv, "field 'activityComplaintRv'", RecyclerView.class);
    target.activityComplaintEt = Utils.findRequiredViewAsType(source, R.id.activity_complaint_et, "field 'activityComplaintEt'", EditText.class);
    target.activityComplaintCountTv = Utils.findRequiredViewAsType(source, R.id.activity_complaint_count_tv, "field 'activityComplaintCountTv'", TextView.class);
    // The commit view is both a field and a click source, so it is found once as a View, cast for
    // the field, and kept in commitView for unbind.
    view = Utils.findRequiredView(source, R.id.activity_complaint_commit_tv, "field 'activityComplaintCommitTv' and method 'onViewClicked'");
    target.activityComplaintCommitTv = Utils.castView(view, R.id.activity_complaint_commit_tv, "field 'activityComplaintCommitTv'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener drops a click that closely follows another before passing it on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityComplaintLl = Utils.findRequiredViewAsType(source, R.id.activity_complaint_ll, "field 'activityComplaintLl'", LinearLayout.class);
    target.activityComplaintFailureLl = Utils.findRequiredViewAsType(source, R.id.activity_complaint_failure_ll, "field 'activityComplaintFailureLl'", LinearLayout.class);
    // The back, retry and notice views have no field and are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.activity_complaint_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_complaint_failure_retry_tv, "method 'onViewClicked'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_complaint_failure_notice_tv, "method 'onViewClicked'");
    noticeView = view;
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
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.activityComplaintPicCountTv = null;
    target.activityComplaintRv = null;
    target.activityComplaintEt = null;
    target.activityComplaintCountTv = null;
    target.activityComplaintCommitTv = null;
    target.activityComplaintLl = null;
    target.activityComplaintFailureLl = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener held.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }

  public View backView;

  public View retryView;

  public View noticeView;
}
