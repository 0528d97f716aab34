package app.friend.contact;

import app.client.chat.base.BaseView;

import com.galnenia.factory.db.User;

/**
 * Callbacks the login screen implements to show an error hint, the sent captcha or the logged-in user.
 */
public interface LoginView extends BaseView {
    void showHint(String hint);
    void onLoginSuccess(User user);

    void showCaptcha(String captcha);
}
