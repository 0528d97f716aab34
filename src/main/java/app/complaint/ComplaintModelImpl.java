/*
 * Submits a complaint over the socket, uploading any attached photos first. createComplaint
 * chooses the route. With photos, uploadPhotoList uploads them one after another through
 * UploadManager, collects the urls in a shared list and calls submitComplaint after the last one.
 * submitComplaint emits complaint:create with the message, photo urls, target type and target id,
 * then reports success or the error message to the presenter.
 */
package app.complaint;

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

public class ComplaintModelImpl extends BaseModelImpl<ComplaintView> implements ComplaintModel {

    public ComplaintModelImpl(ComplaintView presenter) {
        super(presenter);
    }

    @Override
    public void createComplaint(String message, List<String> paths, String complaintableType, int complaintableId) {
        // With no photos the upload step is skipped and the complaint is submitted at once.
        if (paths.size() == 0) {
            // paths is empty here, so photos is sent as an empty list, whereas feedback sends null
            // in the same case.
            submitComplaint(message, paths, complaintableType, complaintableId);
        } else {
            // Starts with an empty url list, whose size doubles as the index of the next photo to
            // upload.
            uploadPhotoList(message, paths, new ArrayList<>(), complaintableType, complaintableId);
        }
    }

    // Uploads the photos one at a time and submits once every photo has an uploaded url
    public final void uploadPhotoList(String message, List<String> photos, List<String> photoUrl, String complaintableType, int complaintableId) {
        // The next photo is picked by the count of urls so far; for example, with three paths and
        // one url collected, photos.get(1) is uploaded next.
        UploadManager.uploadComplaintImage(photos.get(photoUrl.size()), new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                photoUrl.add(url);
                // Each success adds one url, so the sizes match exactly after the last photo, and
                // each upload starts only after the previous one has succeeded.
                if (photoUrl.size() == photos.size()) {
                    submitComplaint(message, photoUrl, complaintableType, complaintableId);
                } else {
                    uploadPhotoList(message, photos, photoUrl, complaintableType, complaintableId);
                }
            }

            @Override
            public void onFailure(String error) {
                // A failed upload ends the chain: the error is shown on the UI thread, nothing is
                // submitted and the presenter is not told.
                Run.onUiAsync(() -> ErrorCodeMapper.getInstance().showError(error));
            }
        });
    }

    public final void submitComplaint(String message, List<String> photos, String complaintableType, int complaintableId) {
        Map<String, Object> params = new HashMap<>();
        params.put("message", message);
        params.put("photos", photos);
        params.put("complaintableType", complaintableType);
        params.put("complaintableId", complaintableId);
        SocketClient.getInstance().emit("complaint:create", params, new ResultCallback() {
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
