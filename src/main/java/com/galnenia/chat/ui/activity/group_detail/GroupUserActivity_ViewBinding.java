/*
 * Binds GroupUserActivity's title text and member grid to views in its layout. It also wires the
 * back and invite controls to onViewClicked through debouncing click listeners. The two clickable
 * views are held in fields so unbind can detach their listeners. unbind also nulls the activity's
 * bound fields and may run only once.
 */
package com.galnenia.chat.ui.activity.group_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class GroupUserActivity_ViewBinding implements Unbinder {
    public GroupUserActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    public View view2131296455;
    public View view2131296950;

    @UiThread
    public GroupUserActivity_ViewBinding(final GroupUserActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in the message, if the layout lacks this
        // id or the view has another type.
        target.activityGroupUserTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_group_user_title_tv, "field 'activityGroupUserTitleTv'", TextView.class);
        target.activityGroupUserRv = Utils.findRequiredViewAsType(source, R.id.activity_group_user_rv, "field 'activityGroupUserRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_group_user_back, "method 'onViewClicked'");
        view2131296455 = view;
        // Both listeners forward to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_group_user_invite_ll, "method 'onViewClicked'");
        view2131296950 = view;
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
        GroupUserActivity target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityGroupUserTitleTv = null;
        target.activityGroupUserRv = null;

        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
    }
}
