/*
 * Connects AddFriendSecondActivity's five annotated view fields to the layout. It also routes
 * clicks on the search row, the clear icon and the back view to onViewClicked through debounced
 * listeners. The search row and clear icon are each looked up once, cast into their typed fields
 * and kept as listener views. The back view is kept only as a listener view because it has no
 * field. unbind nulls the target and every bound field and detaches all three listeners, and a
 * repeat call throws.
 */
package com.galnenia.chat.ui.activity.add_friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class AddFriendSecondActivity_ViewBinding implements Unbinder {
    public AddFriendSecondActivity target;

    /**
     * The three views whose click listeners unbind must remove, in the order they are bound.
     */
    public View view2131296536;
    public View view2131296377;
    public View view2131296376;

    @UiThread
    public AddFriendSecondActivity_ViewBinding(final AddFriendSecondActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has another type. The quoted
        // text names the member in that error.
        target.activityAddFriendEt = Utils.findRequiredViewAsType(source, R.id.activity_add_friend_et, "field 'activityAddFriendEt'", EditText.class);
        target.addSecondTv = Utils.findRequiredViewAsType(source, R.id.add_second_tv, "field 'addSecondTv'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // uses.
        view = Utils.findRequiredView(source, R.id.add_second_search_rl, "field 'addSecondSearchRl' and method 'onViewClicked'");
        // castView checks that the view found is a RelativeLayout before the field is set.
        target.addSecondSearchRl = Utils.castView(view, R.id.add_second_search_rl, "field 'addSecondSearchRl'", RelativeLayout.class);
        view2131296536 = view;
        // Debouncing drops rapid repeat taps, so the search row cannot start several searches from
        // one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addSecondEmptyTv = Utils.findRequiredViewAsType(source, R.id.add_second_empty_tv, "field 'addSecondEmptyTv'", TextView.class);
        // The clear icon follows the same pattern: one lookup, then a typed field and a kept
        // listener view.
        view = Utils.findRequiredView(source, R.id.activity_add_friend_clear_iv, "field 'activityAddFriendClearIv' and method 'onViewClicked'");
        target.activityAddFriendClearIv = Utils.castView(view, R.id.activity_add_friend_clear_iv, "field 'activityAddFriendClearIv'", ImageView.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is bound only for its click, so no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        view2131296376 = view;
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
        AddFriendSecondActivity target = this.target;
        // A second unbind fails here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after release.
        target.activityAddFriendEt = null;
        target.addSecondTv = null;
        target.addSecondSearchRl = null;
        target.addSecondEmptyTv = null;
        target.activityAddFriendClearIv = null;

        // Each kept view has its listener removed before the reference is dropped.
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
    }
}
