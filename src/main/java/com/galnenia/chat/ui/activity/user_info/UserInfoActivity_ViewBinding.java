/*
 * Wires a UserInfoActivity to its inflated layout. The constructor looks up three display views
 * into the activity's fields, then finds four clickable views and sends each click to the
 * activity's one onViewClicked handler, which must tell them apart by view id. Each clickable view
 * is also kept in a field of this binding so that unbind can detach its listener later. unbind
 * clears the activity's fields and these listeners, and it may run only once per binding; a second
 * call throws IllegalStateException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  public View view2131296518;

  public View view2131296517;

  public View view2131296525;

  public View view2131296524;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, so a view of the wrong type also fails
    // at bind time, not on first use.
    target.activityUserInfoAvatarIv = Utils.findRequiredViewAsType(source, R.id.activity_user_info_avatar_iv, "field 'activityUserInfoAvatarIv'", RoundedImageView.class);
    target.activityUserInfoNicknameTv = Utils.findRequiredViewAsType(source, R.id.activity_user_info_nickname_tv, "field 'activityUserInfoNicknameTv'", TextView.class);
    target.activityUserInfoUidTv = Utils.findRequiredViewAsType(source, R.id.activity_user_info_uid_tv, "field 'activityUserInfoUidTv'", TextView.class);
    // The field name repeats the view's numeric id, as ButterKnife names these fields. A required
    // lookup fails here at bind time if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.activity_userInfo_back, "method 'onViewClicked'");
    view2131296518 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_avatar_ll, "method 'onViewClicked'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userInfo_nickname_ll, "method 'onViewClicked'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_userInfo_more_ll, "method 'onViewClicked'");
    view2131296524 = view;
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
    // The target is read into a local and the field set to null before anything is cleared. A
    // repeated unbind then fails the null check and never touches references that are already
    // null.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUserInfoAvatarIv = null;
    target.activityUserInfoNicknameTv = null;
    target.activityUserInfoUidTv = null;

    // Removing each listener stops its anonymous class, which captures target, from keeping the
    // activity reachable through the view.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
