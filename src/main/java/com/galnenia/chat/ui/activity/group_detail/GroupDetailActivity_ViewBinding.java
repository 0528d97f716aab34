/*
 * Connects GroupDetailActivity to its layout. The constructor assigns the title, member grid, name
 * label, announcement label, mute switch and exit text to the activity's fields. It attaches
 * debouncing click listeners to the exit, back, name row, announcement row, report and disband
 * views. Every listener forwards to onViewClicked, which picks an action by view id. The six
 * clickable views are kept so unbind can detach them, and each lookup throws if its id is missing
 * from the layout.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and a second unbind throws.
   */
  public GroupDetailActivity target;

  /**
   * Of the six clickable views, only the exit view also backs a field in the activity.
   */
  public View backView;

  public View exitView;

  public View groupNameView;

  public View announcementView;

  public View reportView;

  public View dissolveView;

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one call; the description string appears in the exception text if the id
    // is missing.
    target.activityChatDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_chat_detail_title_tv, "field 'activityChatDetailTitleTv'", TextView.class);
    target.activityChatDetailRv = Utils.findRequiredViewAsType(source, R.id.activity_chat_detail_rv, "field 'activityChatDetailRv'", RecyclerView.class);
    target.activityChatDetailGroupNameTv = Utils.findRequiredViewAsType(source, R.id.activity_chat_detail_group_name_tv, "field 'activityChatDetailGroupNameTv'", TextView.class);
    target.activityChatDetailAnnouncementTv = Utils.findRequiredViewAsType(source, R.id.activity_chat_detail_announcement_tv, "field 'activityChatDetailAnnouncementTv'", TextView.class);
    target.activityChatDetailSwitch = Utils.findRequiredViewAsType(source, R.id.activity_chat_detail_switch, "field 'activityChatDetailSwitch'", Switch.class);
    // The exit view is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.exitTv, "field 'exitTv' and method 'onViewClicked'");
    target.exitTv = Utils.castView(view, R.id.exitTv, "field 'exitTv'", TextView.class);
    exitView = view;
    // The same forwarding is used for every clickable view; the activity's switch on view id
    // decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, name row, announcement row, report and disband views get listeners but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chat_detail_group_name_rl, "method 'onViewClicked'");
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chat_detail_announcement_rl, "method 'onViewClicked'");
    announcementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dissolve, "method 'onViewClicked'");
    dissolveView = view;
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
    GroupDetailActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.activityChatDetailTitleTv = null;
    target.activityChatDetailRv = null;
    target.activityChatDetailGroupNameTv = null;
    target.activityChatDetailAnnouncementTv = null;
    target.activityChatDetailSwitch = null;
    target.exitTv = null;

    // Detaches the same six listeners the constructor attached, then releases each view.
    exitView.setOnClickListener(null);
    exitView = null;
    backView.setOnClickListener(null);
    backView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    announcementView.setOnClickListener(null);
    announcementView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    dissolveView.setOnClickListener(null);
    dissolveView = null;
  }
}
