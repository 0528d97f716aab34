/*
 * Screen callbacks for feedback that was sent or that failed with a message.
 */
package app.feedback;

import com.client.core.base.BaseView;

public interface FeedbackPresenterView extends BaseView {
    void notifyError(String msg);
    void notifySuccess();
}
