/*
 * Binds ContactFragment's list, side bar, add-friend button and letter hint view by id from the
 * source view. Debounced clicks on the add-friend button are routed to the fragment's
 * onViewClicked. The button is kept in a field so that unbind can detach its listener. unbind
 * nulls the fragment's bound fields and the listener, and it throws if called a second time.
 */
package com.galnenia.chat.ui.fragment.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.galnenia.chat.widget.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactFragment_ViewBinding implements Unbinder {
  public ContactFragment target;

  /**
   * The add-friend button, kept only so that unbind can remove its click listener.
   */
  public View view2131296688;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.sticky_list, "field 'mListView'", StickyListHeadersListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.ib_goToAddFriend, "field 'mIb_goToAddFriend' and method 'onViewClicked'");
    target.mIb_goToAddFriend = Utils.castView(view, R.id.ib_goToAddFriend, "field 'mIb_goToAddFriend'", ImageView.class);
    view2131296688 = view;
    // The anonymous listener captures target and forwards every click to its onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLetterHintTv = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mLetterHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // target is set to null just below, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSideBar = null;
    target.mIb_goToAddFriend = null;
    target.mLetterHintTv = null;

    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
