/*
 * Binds FriendAvatarActivity's PhotoView field and sends its taps through a debouncing listener to
 * onViewClicked, which closes the screen. avatarView keeps the view so unbind can remove the
 * listener. unbind clears the field and throws if it is called a second time.
 */
package com.galnenia.chat.ui.activity.friend_detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.galnenia.chat.R;

public class FriendAvatarActivity_ViewBinding implements Unbinder {
  public FriendAvatarActivity target;

  public View avatarView;

  @UiThread
  public FriendAvatarActivity_ViewBinding(final FriendAvatarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_friend_detail_phone_view, "field 'activityFriendDetailPhoneView' and method 'onViewClicked'");
    target.activityFriendDetailPhoneView = Utils.castView(view, R.id.activity_friend_detail_phone_view, "field 'activityFriendDetailPhoneView'", PhotoView.class);
    avatarView = view;
    // The listener captures target, so unbind has to remove it to let go of the activity.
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
    FriendAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityFriendDetailPhoneView = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
