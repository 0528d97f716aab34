/*
 * Binds UserAgreementActivity's WebView and back image to its fields and sends back-image clicks
 * to onViewClicked through a debouncing listener. unbind clears both fields and the listener and
 * throws if called a second time.
 */
package com.galnenia.chat.ui.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    /**
     * Kept separately so unbind can still detach the listener after mBack is nulled.
     */
    public View backView;

    @UiThread
    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.wvUserContent = Utils.findRequiredViewAsType(source, R.id.wv_user_content, "field 'wvUserContent'", WebView.class);
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
        backView = view;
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
        UserAgreementActivity target = this.target;
        // Guards against a repeated unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvUserContent = null;
        target.mBack = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
