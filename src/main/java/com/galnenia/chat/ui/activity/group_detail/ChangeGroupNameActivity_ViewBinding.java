/*
 * Connects ChangeGroupNameActivity to its layout. The constructor looks up the commit text, the
 * name field and the clear icon and assigns them to the activity's fields. It forwards clicks on
 * commit, clear and back to the activity's onViewClicked through debouncing listeners. The
 * clickable views are kept so unbind can detach their listeners, and unbind works only once.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class ChangeGroupNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  public ChangeGroupNameActivity target;

  /**
   * Held only so unbind can remove its listener; the back icon has no field in the activity.
   */
  public View backView;

  public View commitView;

  public View clearView;

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(final ChangeGroupNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.activity_change_group_name_commit_tv, "field 'activityChangeGroupNameCommitTv' and method 'onViewClicked'");
    target.activityChangeGroupNameCommitTv = Utils.castView(view, R.id.activity_change_group_name_commit_tv, "field 'activityChangeGroupNameCommitTv'", TextView.class);
    commitView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field has no click handler, so it is found and cast in one step.
    target.activityChangeGroupNameEt = Utils.findRequiredViewAsType(source, R.id.activity_change_group_name_et, "field 'activityChangeGroupNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_change_group_name_clear_iv, "field 'activityChangeGroupNameClearIv' and method 'onViewClicked'");
    target.activityChangeGroupNameClearIv = Utils.castView(view, R.id.activity_change_group_name_clear_iv, "field 'activityChangeGroupNameClearIv'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_group_name_back_iv, "method 'onViewClicked'");
    backView = view;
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
    ChangeGroupNameActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references before the listeners are cleared below.
    target.activityChangeGroupNameCommitTv = null;
    target.activityChangeGroupNameEt = null;
    target.activityChangeGroupNameClearIv = null;

    commitView.setOnClickListener(null);
    commitView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
