/*
 * Contact-screen model contract that adds nothing beyond Model.
 */
package app.chat.contact;

import app.base.Model;

public interface ContactModel extends Model {

}
