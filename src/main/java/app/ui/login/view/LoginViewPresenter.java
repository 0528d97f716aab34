/*
 * Delegate for the login screen. It creates a LoginActionPresenter bound to itself, forwards
 * captcha and login requests to it, and hands each result the presenter reports to the LoginView
 * model. Errors arrive through showError and are displayed with the model's showHint, while
 * captcha codes and the logged-in user pass through unchanged.
 */
package app.ui.login.view;

import app.base.BaseDelegate;

import app.friend.contact.LoginView;
import app.ui.login.action.LoginActionContract;
import app.ui.login.action.LoginActionPresenter;

import com.galnenia.factory.db.User;

/**
 * 登录提交数据
 */
public class LoginViewPresenter extends BaseDelegate<LoginView, LoginActionContract> implements LoginViewContract {


    public LoginViewPresenter(LoginView model) {
        super(model);
    }

    @Override
    public LoginActionContract createPresenter() {
        return new LoginActionPresenter(this);
    }

    @Override
    public void sendCaptcha(String phone, String countryCode) {
        presenter.sendCaptcha(phone, countryCode);      // 调用presenter的方法
    }

    @Override
    public void login(String phone, String captcha, String countryCode) {
        presenter.login(phone, captcha, countryCode);   // 调用presenter的方法
    }

    //----P层返回数据时的回调，交给M层处理-------

    @Override
    public void showError(String text) {
        model.showHint(text);
    }

    @Override
    public void showCaptcha(String captcha) {
        model.showCaptcha(captcha);
    }

    @Override
    public void onLoginSuccess(User user) {
        model.onLoginSuccess(user);
    }


}
