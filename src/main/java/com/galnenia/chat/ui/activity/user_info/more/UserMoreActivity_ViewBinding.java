/*
 * Connects UserMoreActivity to its layout. The gender and birthday TextViews are looked up into
 * the activity's fields. The back button and the gender and birthday rows each get a debounced
 * listener that calls onViewClicked, so all three clicks share one handler keyed by view id.
 * unbind undoes this once, nulling the fields and detaching the listeners, and throws
 * IllegalStateException if it is called again.
 */
package com.galnenia.chat.ui.activity.user_info.more;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class UserMoreActivity_ViewBinding implements Unbinder {
  public UserMoreActivity target;

  public View view2131296519;

  public View view2131296522;

  public View view2131296520;

  @UiThread
  public UserMoreActivity_ViewBinding(final UserMoreActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups. A layout without these ids, or with something other than a
    // TextView under them, fails here, not when showGender or showBirthday first sets text.
    target.activityUserInfoMoreGenderTv = Utils.findRequiredViewAsType(source, R.id.activity_user_info_more_gender_tv, "field 'activityUserInfoMoreGenderTv'", TextView.class);
    target.activityUserInfoMoreBirthdayTv = Utils.findRequiredViewAsType(source, R.id.activity_user_info_more_birthday_tv, "field 'activityUserInfoMoreBirthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_user_info_more_back_iv, "method 'onViewClicked'");
    view2131296519 = view;
    // The anonymous listener captures the final target parameter, not this.target. It would still
    // call the activity after unbind nulls the field, so removing the listener in unbind is what
    // stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_more_gender_ll, "method 'onViewClicked'");
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_info_more_birthday_ll, "method 'onViewClicked'");
    view2131296520 = view;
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
    UserMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityUserInfoMoreGenderTv = null;
    target.activityUserInfoMoreBirthdayTv = null;

    // Each stored view exists only so that its listener can be detached here.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
