/*
 * Binds UserAvatarActivity to its layout. The avatar ImageView is looked up into the activity's
 * field, and the back and edit buttons both pass their clicks to onViewClicked, which switches on
 * the view id. The two button views are kept here so that unbind can clear their listeners. unbind
 * nulls the activity's field and may be called only once.
 */
package com.galnenia.chat.ui.activity.user_info.avatar;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class UserAvatarActivity_ViewBinding implements Unbinder {
  public UserAvatarActivity target;

  public View view2131296514;

  public View view2131296515;

  @UiThread
  public UserAvatarActivity_ViewBinding(final UserAvatarActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, or is not an ImageView, binding fails here at once.
    target.activityUserAvatarAvatarIv = Utils.findRequiredViewAsType(source, R.id.activity_user_avatar_avatar_iv, "field 'activityUserAvatarAvatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_user_avatar_back_iv, "method 'onViewClicked'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_avatar_edit_iv, "method 'onViewClicked'");
    view2131296515 = view;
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
    // Setting target to null first makes a repeated unbind throw, instead of calling
    // setOnClickListener on views already set to null.
    UserAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUserAvatarAvatarIv = null;

    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
