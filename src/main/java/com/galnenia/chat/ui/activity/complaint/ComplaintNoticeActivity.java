/*
 * Displays the activity_complaint_notice layout with no presenter and nothing to set up; its
 * single confirm button, wired by the generated binding, just finishes the activity.
 */
package com.galnenia.chat.ui.activity.complaint;

import lib.core.app.mvp.BasePresenter;

import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;

public class ComplaintNoticeActivity extends BaseActivity {
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_notice;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.activity_complaint_notice_confirm_tv)
    public void onViewClicked() {
        finish();
    }
}
