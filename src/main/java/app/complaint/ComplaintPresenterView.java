/*
 * Screen callbacks for a submitted complaint or for its error message.
 */
package app.complaint;

import com.client.core.base.BaseView;

public interface ComplaintPresenterView extends BaseView {
    void notifySuccess();
    void notifyError(String msg);
}
