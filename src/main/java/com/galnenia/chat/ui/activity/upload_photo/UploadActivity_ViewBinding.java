/*
 * Wires UploadActivity's inflated layout. Five views are written into the activity's fields. Four
 * of them also get listeners and are kept here so unbind can detach them. The constructor must run
 * on the UI thread after the layout has been inflated, and unbind may run only once.
 */
package com.galnenia.chat.ui.activity.upload_photo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds UploadActivity's views. Clicks on the button, agreement text and portrait go to
 * onViewClicked, and checkbox changes go to onAgreementCheckedChanged.
 */
public class UploadActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, which lets unbind detect a repeated call.
   */
  public UploadActivity target;

  /**
   * These four fields keep the views that received listeners, so the same views can be found again
   * in unbind.
   */
  public View viewBtnLogin;

  public View viewTvUserAgreement;

  public View viewPortrait;

  public View viewCbUserAgreement;

  @UiThread
  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view really
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgree' and method 'onViewClicked'");
    target.tvUserAgree = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgree'", TextView.class);
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPortrait, "field 'mPortrait' and method 'onViewClicked'");
    target.mPortrait = Utils.castView(view, R.id.mPortrait, "field 'mPortrait'", RoundedImageView.class);
    viewPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nickname field gets no listener, so no view reference is kept for it.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
    // The checkbox uses a checked-change listener instead of a click listener.
    view = Utils.findRequiredView(source, R.id.cb_user_agreement, "field 'cbUserAgree' and method 'onAgreementCheckedChanged'");
    target.cbUserAgree = Utils.castView(view, R.id.cb_user_agreement, "field 'cbUserAgree'", CheckBox.class);
    viewCbUserAgreement = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes buttonView through, so the activity's switch on its id matches the checkbox.
        target.onAgreementCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadActivity target = this.target;
    // Throws on a second call instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no views from the released
    // layout.
    target.btn_login = null;
    target.tvUserAgree = null;
    target.mPortrait = null;
    target.etNickName = null;
    target.cbUserAgree = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    ((CompoundButton) viewCbUserAgreement).setOnCheckedChangeListener(null);
    viewCbUserAgreement = null;
  }
}
