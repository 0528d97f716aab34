/*
 * Connects GroupListActivity to its inflated layout. The constructor assigns the RecyclerView
 * field and sends clicks on the back and search views to onViewClicked through debouncing
 * listeners. unbind reverses this and may run only once.
 */
package com.galnenia.chat.ui.activity.group_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class GroupListActivity_ViewBinding implements Unbinder {
    public GroupListActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * target reference is dropped.
     */
    public View backView;
    public View searchView;

    @UiThread
    public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
        this.target = target;

        View view;
        target.activityGroupListRv = Utils.findRequiredViewAsType(source, R.id.activity_group_list_rv, "field 'activityGroupListRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        searchView = view;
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
        GroupListActivity target = this.target;
        // Clearing target before the fields makes a second unbind call fail here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityGroupListRv = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
