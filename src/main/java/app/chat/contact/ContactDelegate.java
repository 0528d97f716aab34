/*
 * Contact-screen delegate: holds a ContactModel through BaseDelegate and builds a
 * ContactPresenterImpl wired back to itself.
 */
package app.chat.contact;

import app.base.BaseDelegate;

public class ContactDelegate extends BaseDelegate<ContactModel, ContactPresenter> implements ContactView {
    public ContactDelegate(ContactModel model) {
        super(model);
    }

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenterImpl(this);
    }

}
