/*
 * Connects AddGroupUserActivity's ten annotated view fields to the layout. The cancel and finish
 * buttons are each looked up once, cast into their typed fields and kept for unbind. Debounced
 * listeners on those two buttons forward clicks to onViewClicked. The other eight fields,
 * including both empty-state text views, the selection scroll view and the grid, are plain typed
 * lookups. unbind clears target first, so a repeat call throws, and then it nulls every field and
 * removes both listeners.
 */
package com.galnenia.chat.ui.activity.add_group_user;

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

public class AddGroupUserActivity_ViewBinding implements Unbinder {
    public AddGroupUserActivity target;

    /**
     * The cancel and finish buttons, kept only so unbind can detach their listeners.
     */
    public View view2131296569;
    public View view2131296650;

    @UiThread
    public AddGroupUserActivity_ViewBinding(final AddGroupUserActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mCancelBtn field and the click handler, and the description
        // names both uses for the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it.
        target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", ImageView.class);
        view2131296569 = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each required lookup throws when its id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", StickyListHeadersListView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);
        target.mLetterHintTv = Utils.findRequiredViewAsType(source, R.id.letter_hint_tv, "field 'mLetterHintTv'", TextView.class);
        // The finish button follows the cancel pattern: a typed field plus a kept listener view.
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'mFinishBtn' and method 'onViewClicked'");
        target.mFinishBtn = Utils.castView(view, R.id.finish_btn, "field 'mFinishBtn'", LinearLayout.class);
        view2131296650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scroll view and grid are handed to ContactAdapter in initAdapters, so they must be
        // bound before showMembers builds the list.
        target.scrollViewSelected = Utils.findRequiredViewAsType(source, R.id.scroll_view_selected, "field 'scrollViewSelected'", HorizontalScrollView.class);
        target.imageSelectedGridView = Utils.findRequiredViewAsType(source, R.id.image_selected_grid_view, "field 'imageSelectedGridView'", GridView.class);
        target.mTv_noFriend = Utils.findRequiredViewAsType(source, R.id.tv_noFriend, "field 'mTv_noFriend'", TextView.class);
        // mTv_noFilter is the notice that filterUsers shows or hides.
        target.mTv_noFilter = Utils.findRequiredViewAsType(source, R.id.tv_noFilter, "field 'mTv_noFilter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupUserActivity target = this.target;
        // A repeat unbind fails here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including those with no listener.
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

        // Removing the listeners drops the views' references to the activity.
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296650.setOnClickListener(null);
        view2131296650 = null;
    }
}
