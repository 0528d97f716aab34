/*
 * Binds the header views of ContactFragment.HeaderViewHolder. The constructor looks up five views
 * by id in the source view and assigns them to the holder's fields. It also attaches debounced
 * click listeners to three of those views, and each listener forwards to the holder's
 * onViewClicked. Those three views are kept in this object's fields so that unbind can detach
 * their listeners later. unbind clears the holder's fields and the listeners, and it may run only
 * once.
 */
package com.galnenia.chat.ui.fragment.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class ContactFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public ContactFragment.HeaderViewHolder target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  public View view2131296950;

  public View view2131297085;

  public View view2131296679;

  @UiThread
  public ContactFragment$HeaderViewHolder_ViewBinding(final ContactFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mView_line = Utils.findRequiredView(source, R.id.view_line, "field 'mView_line'");
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.verify_ll, "field 'mVerify_ll' and method 'onViewClicked'");
    target.mVerify_ll = Utils.castView(view, R.id.verify_ll, "field 'mVerify_ll'", LinearLayout.class);
    view2131297085 = view;
    // All three listeners call the same onViewClicked, which switches on the view id to pick the
    // screen to open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_ll, "field 'mGroup_ll' and method 'onViewClicked'");
    target.mGroup_ll = Utils.castView(view, R.id.group_ll, "field 'mGroup_ll'", LinearLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNewFriendNum = Utils.findRequiredViewAsType(source, R.id.new_friend_num, "field 'mNewFriendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_title, "field 'mSearch_title' and method 'onViewClicked'");
    target.mSearch_title = Utils.castView(view, R.id.search_title, "field 'mSearch_title'", LinearLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment.HeaderViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView_line = null;
    target.mVerify_ll = null;
    target.mGroup_ll = null;
    target.mNewFriendNum = null;
    target.mSearch_title = null;

    // The anonymous listeners capture target, so removing them stops the kept views from
    // referencing the holder.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
