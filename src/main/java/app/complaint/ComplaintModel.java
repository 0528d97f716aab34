/*
 * Model contract for submitting a complaint with a message, photo paths and the complained-about
 * target.
 */
package app.complaint;

import com.client.core.base.BaseModel;

import java.util.List;

public interface ComplaintModel extends BaseModel {
    void createComplaint(String message, List<String> paths, String complaintableType, int complaintableId);
}
