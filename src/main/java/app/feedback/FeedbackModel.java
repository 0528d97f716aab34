/*
 * Model contract for sending feedback text with optional local photo paths.
 */
package app.feedback;

import com.client.core.base.BaseModel;

import java.util.List;

public interface FeedbackModel extends BaseModel {
    void createFeedback(String message, List<String> paths);
}
