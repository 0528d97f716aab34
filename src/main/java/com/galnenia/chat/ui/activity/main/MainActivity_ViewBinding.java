package com.galnenia.chat.ui.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.activity = activity;
        activity.mainBottomBar = Utils.findRequiredViewAsType(
                view,
                R.id.main_bottom_bar,
                "field 'mainBottomBar'",
                EasyNavigationBar.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.mainBottomBar = null;
    }

}
