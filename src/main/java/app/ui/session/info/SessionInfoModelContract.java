/*
 * Model-side callback contract for the session info screen; it declares no methods of its own.
 */
package app.ui.session.info;

import app.base.BaseModelContract;

public interface SessionInfoModelContract extends BaseModelContract {

}
