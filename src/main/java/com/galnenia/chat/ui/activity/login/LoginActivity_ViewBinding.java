/*
 * Wires LoginActivity to its inflated layout. The constructor finds each required view by id,
 * casts it to its field's type and stores it on the activity. For the area picker, send button,
 * resend text and login button, it also installs a debouncing click listener that forwards to
 * onViewClicked. Those four views are also kept in fields here, so unbind can detach their
 * listeners after clearing the activity's references. unbind nulls every field it set and throws
 * if called a second time.
 */
package com.galnenia.chat.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    /**
     * One holder per clickable view; each holds the same object as the matching activity field but
     * survives the nulling of that field in unbind.
     */
    public View loginAreaView;
    public View sendView;
    public View getCodeView;
    public View loginView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
        // The description names both the field and the method, so the error thrown for a missing
        // view reports both uses of this id.
        view = Utils.findRequiredView(source, R.id.ll_login_area, "field 'llLoginArea' and method 'onViewClicked'");
        // castView checks the type of the view already found, so one lookup serves both the field
        // and the listener.
        target.llLoginArea = Utils.castView(view, R.id.ll_login_area, "field 'llLoginArea'", CountryCodePicker.class);
        loginAreaView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLoginBefore = Utils.findRequiredViewAsType(source, R.id.rl_login_before, "field 'rlLoginBefore'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
        target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler need only findRequiredViewAsType, which finds and casts in
        // one call.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.rlLoginAfter = Utils.findRequiredViewAsType(source, R.id.rl_login_after, "field 'rlLoginAfter'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login_get, "field 'tvLoginGet' and method 'onViewClicked'");
        target.tvLoginGet = Utils.castView(view, R.id.tv_login_get, "field 'tvLoginGet'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_num, "field 'tvLoginPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);
        target.tvLoginNum = Utils.findRequiredViewAsType(source, R.id.tv_login_num, "field 'tvLoginNum'", TextView.class);
        target.tvLoginArea = Utils.findRequiredViewAsType(source, R.id.tv_login_area, "field 'tvLoginArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        LoginActivity target = this.target;
        // A second call throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginHint = null;
        target.llLoginArea = null;
        target.rlLoginBefore = null;
        target.btSend = null;
        target.etPhoneNum = null;
        target.rlLoginAfter = null;
        target.tvLoginGet = null;
        target.tvLoginPhoneNum = null;
        target.btnLogin = null;
        target.et_login_code = null;
        target.tvLoginNum = null;
        target.tvLoginArea = null;

        // Listeners are removed through the saved views, because the activity's fields were
        // already nulled above.
        loginAreaView.setOnClickListener(null);
        loginAreaView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
