/*
 * Session-screen model contract that adds nothing beyond Model.
 */
package app.chat.session;

import app.base.Model;

public interface SessionModel extends Model {

}
