/*
 * Connects SearchMoreFriendsActivity's fields to the views in its layout and routes taps on the
 * back and clear views to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. Taps pass through a DebouncingOnClickListener before reaching
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.galnenia.chat.ui.activity.search_contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class SearchMoreFriendsActivity_ViewBinding implements Unbinder {
  public SearchMoreFriendsActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  public View pressBackView;

  public View cancelView;

  @UiThread
  public SearchMoreFriendsActivity_ViewBinding(SearchMoreFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.pressBackImageView, "field 'mPressBackImageView' and method 'onViewClicked'");
    target.mPressBackImageView = Utils.castView(view, R.id.pressBackImageView, "field 'mPressBackImageView'", LinearLayout.class);
    pressBackView = view;
    // DebouncingOnClickListener filters repeated taps before passing the event to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
    target.mFriendListView = Utils.findRequiredViewAsType(source, R.id.friend_list_view, "field 'mFriendListView'", ListView.class);
    target.mFriendListResultLinearLayout = Utils.findRequiredViewAsType(source, R.id.friend_list_result_ln, "field 'mFriendListResultLinearLayout'", LinearLayout.class);
    target.mSearchNoResultsTextView = Utils.findRequiredViewAsType(source, R.id.friend_search_no_result, "field 'mSearchNoResultsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_manager_search_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.friend_manager_search_cancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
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
    SearchMoreFriendsActivity target = this.target;
    // Guards against a second call: the target is cleared below, so calling unbind again throws
    // instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPressBackImageView = null;
    target.mSearchEditText = null;
    target.mFriendListView = null;
    target.mFriendListResultLinearLayout = null;
    target.mSearchNoResultsTextView = null;
    target.mCancel = null;

    // Detaches the listeners so the views no longer call into the activity, then drops the
    // references.
    pressBackView.setOnClickListener(null);
    pressBackView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
