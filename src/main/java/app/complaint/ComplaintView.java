/*
 * Presenter-side contract: the screen calls createComplaint, and the model answers through
 * notifySuccess or notifyError.
 */
package app.complaint;

import com.client.core.base.BasePresenter;

import java.util.List;

public interface ComplaintView extends BasePresenter {
    void createComplaint(String message, List<String> path, String complaintableType, int complaintableId);
    void notifySuccess();
    void notifyError(String msg);
}
