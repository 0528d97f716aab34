package com.galnenia.chat.ui.activity.new_friend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class NewFriendActivity_ViewBinding implements Unbinder {

    public NewFriendActivity activity;

    public View backView;
    public View addFriendView;
    public View addFriendSecondView;

    @UiThread
    public NewFriendActivity_ViewBinding(NewFriendActivity activity, View view) {
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(
                view,
                R.id.recycler_view,
                "field 'mRecyclerView'",
                RecyclerView.class
        );
        backView = Utils.findRequiredView(
                view,
                R.id.back_btn,
                "method 'onViewClicked'"
        );
        backView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        activity.onViewClicked(clickedView);
                    }
                }
        );
        addFriendView = Utils.findRequiredView(
                view,
                R.id.add_friend_iv,
                "method 'onViewClicked'"
        );
        addFriendView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        activity.onViewClicked(clickedView);
                    }
                }
        );
        addFriendSecondView = Utils.findRequiredView(
                view,
                R.id.search_cl,
                "method 'onViewClicked'"
        );
        addFriendSecondView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        activity.onViewClicked();
                    }
                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFriendActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;

        addFriendView.setOnClickListener(null);
        addFriendView = null;

        addFriendSecondView.setOnClickListener(null);
        addFriendSecondView = null;
    }

}
