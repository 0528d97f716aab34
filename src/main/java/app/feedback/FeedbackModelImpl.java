/*
 * Sends feedback over the socket, uploading any attached photos first. createFeedback picks the
 * route. With photos, uploadPhotoList uploads them in order through UploadManager and calls
 * sendFeedback once all the urls are in; without photos it sends at once. sendFeedback emits
 * feedback:create with the message and urls and reports the outcome to the presenter.
 */
package app.feedback;

import com.client.core.base.BaseModelImpl;
import app.common.UploadManager;
import app.util.ErrorCodeMapper;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import net.qiujuer.genius.kit.handler.Run;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackModelImpl extends BaseModelImpl<FeedbackView> implements FeedbackModel {

    public FeedbackModelImpl(FeedbackView presenter) {
        super(presenter);
    }

    @Override
    public void createFeedback(String message, List<String> paths) {
        if (paths.size() == 0) {
            // With no photos, the photos field is null rather than an empty list.
            sendFeedback(message, null);
        } else {
            uploadPhotoList(message, paths, new ArrayList<>());
        }
    }

    // Uploads the photos one at a time and sends once every photo has an uploaded url
    public final void uploadPhotoList(String message, List<String> photos, List<String> photoUrl) {
        // The url count so far is the index of the next photo, so uploads run strictly in order;
        // for example, two paths with one url uploads photos.get(1).
        UploadManager.uploadFeedbackImage(photos.get(photoUrl.size()), new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                photoUrl.add(url);
                if (photoUrl.size() == photos.size()) {
                    sendFeedback(message, photoUrl);
                } else {
                    uploadPhotoList(message, photos , photoUrl);
                }
            }

            @Override
            public void onFailure(String error) {
                // An upload failure ends the chain without sending and without telling the
                // presenter; only the error is shown, on the UI thread.
                Run.onUiAsync(() -> ErrorCodeMapper.getInstance().showError(error));
            }
        });
    }

    public final void sendFeedback(String message, List<String> photos) {
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        params.put("photos", photos);
        SocketClient.getInstance().emit("feedback:create", params, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                presenter.notifySuccess();
            }

            @Override
            public void onFailure(String code, String msg){
                presenter.notifyError(msg);
            }
        });
    }
}
