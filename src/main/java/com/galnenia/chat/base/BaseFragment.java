/*
 * Fragment counterpart of the base screen. onCreateView inflates the layout, optionally joins the
 * default EventBus, creates the presenter and binds views to the inflated root. onViewCreated then
 * calls initView, and onDestroyView unregisters and unbinds, so EventBus membership follows the
 * view's lifetime, not the fragment's.
 */
package com.galnenia.chat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.core.app.mvp.BasePresenter;
import lib.core.app.mvp.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础fragment
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public final String className = getClass().getSimpleName();

    public P presenter;

    public Unbinder unbinder;

    /**
     * 是否启用 事件总线
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract P createPresenter();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);

        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        presenter = createPresenter();
        // Binding targets the freshly inflated view, since getView() is not set until this method
        // returns.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // By now the presenter exists and the bound fields are filled.
        initView(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment whose view is destroyed, such as one kept on the back stack, stops getting
        // events until its view is created again.
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCallback() {

    }
}
