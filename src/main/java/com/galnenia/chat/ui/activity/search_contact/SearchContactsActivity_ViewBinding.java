/*
 * Connects a SearchContactsActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching activity field, and sends clicks on the back,
 * more-contacts, more-groups and cancel views to the activity's single onViewClicked handler.
 * Those four clickable views are also kept here, so that unbind can detach their listeners. unbind
 * clears the activity's fields and these references, and it succeeds only once per binding.
 */
package com.galnenia.chat.ui.activity.search_contact;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.galnenia.chat.view.NestedListView;

public class SearchContactsActivity_ViewBinding implements Unbinder {
  public SearchContactsActivity target;

  /**
   * The clickable views are held separately from the activity's fields so unbind can still reach
   * them after those fields are set to null.
   */
  public View backView;

  public View moreFriendView;

  public View moreGroupsView;

  public View cancelView;

  @UiThread
  public SearchContactsActivity_ViewBinding(final SearchContactsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The quoted text names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call this same method, so onViewClicked must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    // This combines the lookup and the cast, and it fails if the view is missing or is not an
    // EditText.
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEditText'", EditText.class);
    target.mFriendListLinearLayout = Utils.findRequiredViewAsType(source, R.id.friends_list, "field 'mFriendListLinearLayout'", LinearLayout.class);
    target.mFriendListView = Utils.findRequiredViewAsType(source, R.id.friends_lv, "field 'mFriendListView'", NestedListView.class);
    view = Utils.findRequiredView(source, R.id.more_contacts, "field 'mMoreFriendLinearLayout' and method 'onViewClicked'");
    target.mMoreFriendLinearLayout = Utils.castView(view, R.id.more_contacts, "field 'mMoreFriendLinearLayout'", LinearLayout.class);
    moreFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGroupListLinearLayout = Utils.findRequiredViewAsType(source, R.id.groups_list, "field 'mGroupListLinearLayout'", LinearLayout.class);
    target.mGroupsListView = Utils.findRequiredViewAsType(source, R.id.groups_lv, "field 'mGroupsListView'", NestedListView.class);
    view = Utils.findRequiredView(source, R.id.more_groups, "field 'mMoreGroupsLinearLayout' and method 'onViewClicked'");
    target.mMoreGroupsLinearLayout = Utils.castView(view, R.id.more_groups, "field 'mMoreGroupsLinearLayout'", LinearLayout.class);
    moreGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchNoResultsTextView = Utils.findRequiredViewAsType(source, R.id.search_no_result, "field 'mSearchNoResultsTextView'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'mSearchView'", ScrollView.class);
    target.mNoConnect = Utils.findRequiredViewAsType(source, R.id.no_connect, "field 'mNoConnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_iv, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel_iv, "field 'mCancel'", ImageView.class);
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
    SearchContactsActivity target = this.target;
    // A second call to unbind reaches this check and throws, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.mSearchEditText = null;
    target.mFriendListLinearLayout = null;
    target.mFriendListView = null;
    target.mMoreFriendLinearLayout = null;
    target.mGroupListLinearLayout = null;
    target.mGroupsListView = null;
    target.mMoreGroupsLinearLayout = null;
    target.mSearchNoResultsTextView = null;
    target.mSearchView = null;
    target.mNoConnect = null;
    target.mCancel = null;

    // Each anonymous listener captured the activity, so removing it stops these views from keeping
    // the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    moreFriendView.setOnClickListener(null);
    moreFriendView = null;
    moreGroupsView.setOnClickListener(null);
    moreGroupsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
