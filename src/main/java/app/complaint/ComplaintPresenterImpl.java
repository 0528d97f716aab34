/*
 * Forwards complaint submissions from the screen to ComplaintModelImpl and relays its success or
 * error message back to the view. The model is built in createModel with this presenter as its
 * callback target.
 */
package app.complaint;

import com.client.core.base.BasePresenterImpl;

import java.util.List;

public class ComplaintPresenterImpl extends BasePresenterImpl<ComplaintPresenterView, ComplaintModel> implements ComplaintView {

    public ComplaintPresenterImpl(ComplaintPresenterView view) {
        super(view);
    }

    @Override
    public ComplaintModel createModel() {
        return new ComplaintModelImpl(this);
    }

    @Override
    public void createComplaint(String message, List<String> path, String complaintableType, int complaintableId) {
        model.createComplaint(message, path, complaintableType, complaintableId);
    }

    @Override
    public void notifySuccess() {
        view.notifySuccess();
    }

    public void notifyError(String msg) {
        view.notifyError(msg);
    }
}
