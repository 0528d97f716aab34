/*
 * Contact presenter contract with no methods beyond those inherited from Presenter.
 */
package app.chat.contact;

import app.base.Presenter;

public interface ContactPresenter extends Presenter {

}
