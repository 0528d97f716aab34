/*
 * Binds CheckFriendActivity's text field and clear icon, and routes clicks on the clear, back and
 * submit views to onViewClicked. The clear icon is looked up once and serves both as the
 * activity's field and as a click source. Back and submit exist only as click sources held here.
 * unbind nulls both activity fields, removes the three listeners and drops the held views; a
 * second call throws.
 */
package com.galnenia.chat.ui.activity.check_friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class CheckFriendActivity_ViewBinding implements Unbinder {
  public CheckFriendActivity target;

  public View clearView;

  public View backView;

  public View submitView;

  @UiThread
  public CheckFriendActivity_ViewBinding(final CheckFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout lacks friendCheckEt or it is not an EditText.
    target.friendCheckEt = Utils.findRequiredViewAsType(source, R.id.friendCheckEt, "field 'friendCheckEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.friendCheckClearIv, "field 'friendCheckClearIv' and method 'onViewClicked'");
    // castView reuses the view just found, so clicks and the visibility toggling in the activity
    // act on the same object.
    target.friendCheckClearIv = Utils.castView(view, R.id.friendCheckClearIv, "field 'friendCheckClearIv'", ImageView.class);
    clearView = view;
    // The debouncing listener lets a quick double tap call onViewClicked once, which matters most
    // for submit, where each click sends a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendCheckBack, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendCheckSubmit, "method 'onViewClicked'");
    submitView = view;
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
    CheckFriendActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendCheckEt = null;
    target.friendCheckClearIv = null;

    // The listeners capture target, so removing them lets the views release the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
