/*
 * Binds DeleteGroupUserActivity's fields to views found in a source layout and sends taps on the
 * cancel and finish views to its onViewClicked. The constructor resolves each id, casts it to the
 * field's type and keeps the two clickable views. unbind later nulls every bound field and
 * detaches both listeners, and it may run only once.
 */
package com.galnenia.chat.ui.activity.delete_group_user;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.galnenia.chat.widget.SideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DeleteGroupUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a repeated call.
   */
  public DeleteGroupUserActivity target;

  /**
   * Both clickable views are kept only so that unbind can clear their listeners.
   */
  public View cancelBtnView;

  public View finishBtnView;

  @UiThread
  public DeleteGroupUserActivity_ViewBinding(final DeleteGroupUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this field-and-method description, if the source has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.layout_cancel, "field 'mCancelBtn'", ImageView.class);
    cancelBtnView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, then calls the shared handler, which switches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_group_members, "field 'mListView'", StickyListHeadersListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mLetterHintTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_hint, "field 'mLetterHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'mFinishBtn' and method 'onViewClicked'");
    target.mFinishBtn = Utils.castView(view, R.id.ll_finish, "field 'mFinishBtn'", LinearLayout.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The selected strip's scroll view and grid are bound here because the activity passes them to
    // its list adapter in setupList.
    target.scrollViewSelected = Utils.findRequiredViewAsType(source, R.id.scrollview_selected, "field 'scrollViewSelected'", HorizontalScrollView.class);
    target.imageSelectedGridView = Utils.findRequiredViewAsType(source, R.id.gv_image_selected, "field 'imageSelectedGridView'", GridView.class);
    target.mTv_noFriend = Utils.findRequiredViewAsType(source, R.id.noFriend, "field 'mTv_noFriend'", TextView.class);
    target.mTv_noFilter = Utils.findRequiredViewAsType(source, R.id.noFiltered, "field 'mTv_noFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteGroupUserActivity target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mSearchEt = null;
    target.mListView = null;
    target.mSideBar = null;
    target.mLetterHintTv = null;
    target.mFinishBtn = null;
    target.scrollViewSelected = null;
    target.imageSelectedGridView = null;
    target.mTv_noFriend = null;
    target.mTv_noFilter = null;

    // Detaching the listeners ends the views' reference to the activity through the anonymous
    // listener classes.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
