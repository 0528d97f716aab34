/*
 * Methods the login delegate implements: the two login requests it forwards, and the error,
 * captcha and login-success callbacks the action presenter calls.
 */
package app.ui.login.view;

import app.base.BasePresenter;

import com.galnenia.factory.db.User;

public interface LoginViewContract extends BasePresenter{

    void sendCaptcha(String phone, String countryCode);

    void login(String phone, String captcha, String countryCode);

    void showError(String message);

    void showCaptcha(String captcha);

    void onLoginSuccess(User user);
}
