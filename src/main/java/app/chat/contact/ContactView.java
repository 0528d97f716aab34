/*
 * Contact view contract that extends BasePresenter and declares nothing of its own.
 */
package app.chat.contact;

import app.base.BasePresenter;

public interface ContactView extends BasePresenter {

}
