/*
 * Abstract base for screens that hides the action bar, optionally joins the default EventBus,
 * creates the presenter, inflates and binds the layout, registers with ActivityStack and finally
 * calls initView, in that order. onDestroy undoes the EventBus registration, the view binding and
 * the stack entry. Subclasses supply the layout id, the view setup and the presenter. One
 * loadingDialog field is the only record of whether a loading dialog is open, and toggleLoading,
 * dismissLoading and showLoadingSuccess all read it.
 */
package com.galnenia.chat.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import lib.core.app.mvp.BasePresenter;
import lib.core.app.mvp.BaseView;
import app.loading.LoadingDialog;

import app.common.ActivityStack;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import shared.locale.core.util.LocaleManager;

/**
 * 基础activity
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * getClass() runs per instance, so this holds the concrete subclass's simple name, not
     * BaseActivity.
     */
    public final String className = getClass().getSimpleName();

    /**
     * Null until onCreate assigns it from createPresenter.
     */
    public P presenter;

    /**
     * Null means no dialog is open. toggleLoading and dismissLoading use it as their only state.
     */
    public LoadingDialog.Builder loadingDialog = null;

    public Unbinder unbinder;

    /**
     * 是否启用 事件总线
     */
    public boolean isEventBusEnabled() {
        // Override to return true for EventBus registration. Both onCreate and onDestroy call
        // this, so the value must not change during the activity's life.
        return false;
    }

    /**
     * 加载
     */
    public void toggleLoading(int resId, boolean cancelable, boolean canceledOnTouchOutside) {
        // A second call closes the open dialog instead of stacking another, and its arguments are
        // then ignored.
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        } else {
            loadingDialog = new LoadingDialog.Builder(this);
            loadingDialog.setMessage(getString(resId));
            loadingDialog.show(cancelable, canceledOnTouchOutside).show();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract P createPresenter();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every screen shows the language chosen on the Language page.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar)
            actionBar.hide();

        // The isRegistered guard keeps the same activity from being registered twice.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter is created before the layout and initView, so initView can already use it.
        presenter = createPresenter();

        setContentView(getLayoutId());
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        ActivityStack.addActivity(this);

        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Never null here, because onCreate always assigns it.
        unbinder.unbind();

        ActivityStack.removeActivity(this);
    }


    /**
     * 销毁加载框
     */
    public void dismissLoading() {
        // Unlike toggleLoading, this never opens a dialog and does nothing when none is open.
        if (null != loadingDialog) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
    }

    /**
     * Shows the success text in the loading dialog, which then closes itself a second later.
     */
    public void showLoadingSuccess() {
        // The field stays set, so a later toggleLoading call dismisses this dialog rather than
        // opening a new one.
        if (null != loadingDialog) {
            loadingDialog.reset();
        }
    }

    @Override
    public void onViewCallback() {

    }
}
