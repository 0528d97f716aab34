/*
 * Contact presenter that keeps its ContactView through BasePresenterImpl and adds no behavior.
 */
package app.chat.contact;

import app.base.BasePresenterImpl;

public class ContactPresenterImpl extends BasePresenterImpl<ContactView> implements ContactPresenter {
    public ContactPresenterImpl(ContactView view) {
        super(view);
    }

}
