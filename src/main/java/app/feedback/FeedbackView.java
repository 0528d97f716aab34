/*
 * Presenter-side contract: the screen calls createFeedback, and the model answers through
 * notifyError or notifySuccess.
 */
package app.feedback;

import com.client.core.base.BasePresenter;

import java.util.List;

public interface FeedbackView extends BasePresenter {
    void createFeedback(String message, List<String> path);
    void notifyError(String msg);
    void notifySuccess();
}
