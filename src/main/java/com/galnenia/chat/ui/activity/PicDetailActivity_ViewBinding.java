/*
 * Wires PicDetailActivity's title and pager fields and both button clicks to views inside a given
 * root, and undoes all of it in unbind(). The constructor fills the target's fields directly and
 * keeps the two button views so unbind can detach their listeners. unbind may run only once per
 * binding.
 */
package com.galnenia.chat.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;

public class PicDetailActivity_ViewBinding implements Unbinder {
    public PicDetailActivity target;

    public View backBtnView;
    public View deleteBtnView;

    @UiThread
    public PicDetailActivity_ViewBinding(final PicDetailActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or has the wrong type, so a layout
        // without these views fails here rather than later.
        target.activityPicDetailTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_pic_detail_title_tv, "field 'activityPicDetailTitleTv'", TextView.class);
        target.activityPicDetailVp = Utils.findRequiredViewAsType(source, R.id.activity_pic_detail_vp, "field 'activityPicDetailVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        // Both buttons call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
        deleteBtnView = view;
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
        PicDetailActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityPicDetailTitleTv = null;
        target.activityPicDetailVp = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
    }
}
