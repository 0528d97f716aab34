/*
 * Connects AddFriendActivity's annotated members to the inflated layout. The constructor stores
 * the uid text view in its field and attaches debounced listeners to the back and next views, and
 * both forward to onViewClicked. It keeps those two views so that unbind can detach their
 * listeners. unbind clears target first, so a second call throws.
 */
package com.galnenia.chat.ui.activity.add_friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    public AddFriendActivity target;

    /**
     * Views that carry this binding's click listeners, kept only so unbind can remove them again.
     */
    public View view2131296375;
    public View view2131296531;

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes the lookup throw; the quoted text names the member
        // in that error.
        target.addFriendMyUidTv = Utils.findRequiredViewAsType(source, R.id.add_friend_my_uid_tv, "field 'addFriendMyUidTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296375 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'onViewClicked'");
        view2131296531 = view;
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
        AddFriendActivity target = this.target;
        // Bindings can be released only once; target is the marker for that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addFriendMyUidTv = null;

        // Detaching the listeners drops their references to the activity held by the views.
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
    }
}
