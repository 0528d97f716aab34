/*
 * Binds SetNicknameActivity to its layout. The commit button and the clear icon are both fields
 * and click sources, so each is found once, cast to its field type and given a listener. The
 * EditText is only a field, and the back button is only a click source. All three listeners call
 * onViewClicked. unbind nulls the three activity fields, detaches the three listeners and throws
 * IllegalStateException on a second call.
 */
package com.galnenia.chat.ui.activity.user_info.name;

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

public class SetNicknameActivity_ViewBinding implements Unbinder {
  public SetNicknameActivity target;

  public View view2131296484;

  public View view2131296483;

  public View view2131296482;

  @UiThread
  public SetNicknameActivity_ViewBinding(final SetNicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps the lookup apart from the type check. That way
    // the same View object fills the TextView field and also receives the listener, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.activity_set_nickname_commit_tv, "field 'activitySetNicknameCommitTv' and method 'onViewClicked'");
    target.activitySetNicknameCommitTv = Utils.castView(view, R.id.activity_set_nickname_commit_tv, "field 'activitySetNicknameCommitTv'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText gets no click binding; its edits are handled by the text watcher the activity
    // adds in initView.
    target.activitySetNicknameEt = Utils.findRequiredViewAsType(source, R.id.activity_set_nickname_et, "field 'activitySetNicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_set_nickname_clear_iv, "field 'activitySetNicknameClearIv' and method 'onViewClicked'");
    target.activitySetNicknameClearIv = Utils.castView(view, R.id.activity_set_nickname_clear_iv, "field 'activitySetNicknameClearIv'", ImageView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, only this stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.activity_set_nickname_back_iv, "method 'onViewClicked'");
    view2131296482 = view;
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
    SetNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activitySetNicknameCommitTv = null;
    target.activitySetNicknameEt = null;
    target.activitySetNicknameClearIv = null;

    // The stored views are separate references from the activity's fields, so the commit and clear
    // listeners are still detached here after those fields were nulled above.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
