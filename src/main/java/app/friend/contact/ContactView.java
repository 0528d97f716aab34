package app.friend.contact;

import app.client.chat.base.BaseView;

import com.galnenia.factory.db.User;

/**
 * Callbacks a contact screen implements to show a hint, a user or an error.
 */
public interface ContactView extends BaseView {
    void showHint(String hint);
    void showUser(User user);

    void showError(String msg);
}
