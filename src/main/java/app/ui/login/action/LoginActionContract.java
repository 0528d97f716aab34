/*
 * Login actions the presenter implements: requesting a login captcha, and logging in with phone,
 * captcha and country code.
 */
package app.ui.login.action;

import app.base.BasePresenterContract;

public interface LoginActionContract extends BasePresenterContract{

    void sendCaptcha(String phone,String countryCode);
    void login(String phone, String captcha, String countryCode );

}
