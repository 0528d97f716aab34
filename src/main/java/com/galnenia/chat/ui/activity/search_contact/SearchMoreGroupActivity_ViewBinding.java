/*
 * Binds the search-more-group screen's views into the activity's fields and routes taps on the
 * back area and the cancel icon to its onViewClicked. The constructor looks up each view by id
 * under the given source view and casts it to the field's type. It keeps the two clickable views
 * in its own fields so unbind can later detach their listeners. unbind is meant to run once after
 * binding: it nulls the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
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

public class SearchMoreGroupActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public SearchMoreGroupActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back view.
     */
    public View viewPressBack;

    public View viewCancel;

    @UiThread
    public SearchMoreGroupActivity_ViewBinding(final SearchMoreGroupActivity target, View source) {
        this.target = target;

        View view;
        // The back view is fetched once as a plain View and then cast to LinearLayout for the
        // field. The same instance fills mPressBackImageView and carries the click listener.
        view = Utils.findRequiredView(source, R.id.search_more_group_layout_press_back, "field 'mPressBackImageView' and method 'onViewClicked'");
        target.mPressBackImageView = Utils.castView(view, R.id.search_more_group_layout_press_back, "field 'mPressBackImageView'", LinearLayout.class);
        viewPressBack = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views only fill fields and get no listener, so unbind has nothing to detach for
        // them. findRequiredViewAsType fails with the quoted field description if an id is
        // missing.
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_more_group_layout_search_ev, "field 'mSearchEditText'", EditText.class);
        target.mGroupsListView = Utils.findRequiredViewAsType(source, R.id.search_more_group_layout_results_lv, "field 'mGroupsListView'", ListView.class);
        target.mGroupListResultsLinearLayout = Utils.findRequiredViewAsType(source, R.id.search_more_group_layout_results_ll, "field 'mGroupListResultsLinearLayout'", LinearLayout.class);
        target.mSearchNoResultsTextView = Utils.findRequiredViewAsType(source, R.id.search_more_group_layout_no_results_tv, "field 'mSearchNoResultsTextView'", TextView.class);
        // The cancel icon uses the same fetch-then-cast steps as back. Both pass the tapped view
        // to onViewClicked, so any branching there has to go by that view.
        view = Utils.findRequiredView(source, R.id.search_more_group_layout_cancel_button_iv, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.search_more_group_layout_cancel_button_iv, "field 'mCancel'", ImageView.class);
        viewCancel = view;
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
        // Copies target to a local before nulling the field, so the activity's views can still be
        // cleared after this binding drops its reference.
        SearchMoreGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPressBackImageView = null;
        target.mSearchEditText = null;
        target.mGroupsListView = null;
        target.mGroupListResultsLinearLayout = null;
        target.mSearchNoResultsTextView = null;
        target.mCancel = null;

        // The kept views still reach the activity through their anonymous listeners until this
        // point. Removing the listeners ends that link.
        viewPressBack.setOnClickListener(null);
        viewPressBack = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
