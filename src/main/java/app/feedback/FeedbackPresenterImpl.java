/*
 * Passes feedback from the screen to FeedbackModelImpl and relays the model's success or error
 * message back to the view. The model is created in createModel with this presenter as its target.
 */
package app.feedback;

import com.client.core.base.BasePresenterImpl;

import java.util.List;

public class FeedbackPresenterImpl extends BasePresenterImpl<FeedbackPresenterView, FeedbackModel> implements FeedbackView {

    public FeedbackPresenterImpl(FeedbackPresenterView view) {
        super(view);
    }

    @Override
    public FeedbackModel createModel() {
        return new FeedbackModelImpl(this);
    }

    @Override
    public void createFeedback(String message, List<String> path) {
        model.createFeedback(message, path);
    }

    @Override
    public void notifyError(String msg) {
        view.notifyError(msg);
    }

    @Override
    public void notifySuccess() {
        view.notifySuccess();
    }
}
