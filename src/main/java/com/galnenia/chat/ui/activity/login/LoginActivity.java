/*
 * Runs a two-step phone login. The user enters a number and country code and asks the presenter to
 * send a verification code, then enters that code to log in. The presenter answers through the
 * LoginView callbacks: showCaptcha switches the layout to the code step and starts a 60-second
 * resend countdown, showHint shows mapped messages, and onLoginSuccess picks the next screen.
 * phoneNumber and countryCode are saved on the send step and reused by the resend and login
 * buttons, which sit in the layout that showCodeInput reveals.
 */
package com.galnenia.chat.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.login.view.LoginViewContract;
import app.ui.login.view.LoginViewPresenter;
import app.friend.contact.LoginView;
import app.util.ErrorCodeMapper;
import app.common.ClickGuard;
import lib.app.common.ui.util.CountDownButtonTimer;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnenia.chat.R;
import com.galnenia.chat.base.BaseActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.upload_photo.UploadActivity;
import com.galnenia.factory.db.User;
import com.hbb20.CountryCodePicker;

public class LoginActivity extends BaseActivity<LoginViewContract> implements LoginView {
    @BindView(R.id.bt_send)
    public Button btSend;
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.rl_login_before)
    public RelativeLayout rlLoginBefore;
    @BindView(R.id.tv_login_get)
    public TextView tvLoginGet;
    @BindView(R.id.tv_login_phone_num)
    public TextView tvLoginPhoneNum;
    @BindView(R.id.rl_login_after)
    public RelativeLayout rlLoginAfter;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.ll_login_area)
    public CountryCodePicker llLoginArea;
    @BindView(R.id.tv_login_hint)
    public TextView tvLoginHint;
    @BindView(R.id.et_login_code)
    public EditText et_login_code;
    @BindView(R.id.tv_login_num)
    public TextView tvLoginNum;
    @BindView(R.id.tv_login_area)
    public TextView tvLoginArea;
    /**
     * Set from the phone field on the send click and reused by resend and login.
     */
    public String phoneNumber;
    /**
     * Created by showCodeInput each time the code step is shown, then cancelled and cleared in
     * onDestroy.
     */
    public CountDownButtonTimer countDownTimer;
    public String loginCode;
    /**
     * Selected country code with its plus sign, e.g. "+44"; set in initView and updated whenever
     * the picker changes.
     */
    public String countryCode;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after the code step has been shown, so it may still be null here.
        // Cancelling it keeps the countdown from running past the activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.bt_send, R.id.ll_login_area, R.id.tv_login_get, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bt_send:
                // Drops a repeat tap that ClickGuard reports as too fast, so one press sends one
                // code request.
                if (ClickGuard.isFastClick(view)) return;
                phoneNumber = etPhoneNum.getText().toString();
                // Only non-empty input is sent. An empty field shows the input_phone prompt and
                // leaves the screen on the first step.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    presenter.sendCaptcha(phoneNumber, countryCode);
                } else {
                    // The toast is shown 250dp (converted to pixels) below the top of the screen.
                    ErrorCodeMapper.show(getApplicationContext(), ErrorCodeMapper.getInstance().dpToPx(250.0F), getString(R.string.input_phone));
                }
                break;
            case R.id.tv_login_get:/*再次获取验证码*/
                // Restarts the existing countdown, then requests a new code with the number and
                // country code saved from the first send.
                countDownTimer.start();
                presenter.sendCaptcha(phoneNumber, countryCode);
                break;
            case R.id.btn_login:/*登录注册*/
                loginCode = et_login_code.getText().toString();
                // Login uses the phoneNumber saved at send time, not the current phone field.
                presenter.login(phoneNumber, loginCode, countryCode);
                break;
        }
    }

    @Override
    public void initView() {
        // Read here so a send without touching the picker still carries its initial selection.
        countryCode = llLoginArea.getSelectedCountryCodeWithPlus();
        llLoginArea.setOnCountryChangeListener(() -> {
            countryCode = llLoginArea.getSelectedCountryCodeWithPlus();
            tvLoginNum.setText(countryCode);
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginViewContract createPresenter() {
        return new LoginViewPresenter(this);
    }

    @Override
    public void showHint(String msg) {
        // msg is passed through ErrorCodeMapper.getMessage, and the mapped text is what the user
        // sees.
        ErrorCodeMapper.show(getApplicationContext(), ErrorCodeMapper.getInstance().dpToPx(250.0F), ErrorCodeMapper.getInstance().getMessage(msg));
    }

    @Override
    public void onLoginSuccess(User user) {
        // A user with an empty nickname goes to UploadActivity, otherwise to MainActivity; both
        // branches finish this activity so Back does not return to login.
        if (TextUtils.isEmpty(user.getNickname())) {
            UploadActivity.start(this);
            this.finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }

    @Override
    public void showCaptcha(String msg) {
        // Whatever the presenter passes is written straight into the code field, pre-filling it.
        et_login_code.setText(msg);
        if (!TextUtils.isEmpty(countryCode)) {
            tvLoginArea.setText(countryCode);
        }
        showCodeInput();
    }

    /** Switches to the code input step and starts the resend countdown. */
    public final void showCodeInput() {

        tvLoginHint.setText(getString(R.string.phone_tel_login));
        llLoginArea.setVisibility(View.GONE);
        rlLoginBefore.setVisibility(View.GONE);
        rlLoginAfter.setVisibility(View.VISIBLE);
        tvLoginPhoneNum.setText(phoneNumber);
        // 60000 ms total with 1000 ms ticks gives a 60-second countdown shown on tvLoginGet,
        // updated once a second.
        countDownTimer = new CountDownButtonTimer(tvLoginGet, 60000L, 1000L);
        countDownTimer.setMode(1);
        countDownTimer.setFinishText("重新发送");
        countDownTimer.start();
    }

}
