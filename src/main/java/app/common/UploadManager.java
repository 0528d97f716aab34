/*
 * Uploads images to Alibaba Cloud OSS using temporary credentials obtained over the socket. Each
 * public upload method picks a scope and an object key built from FileHasher's hash of the file.
 * uploadWithToken reuses the credentials cached in preferences for that scope while their
 * expiration is in the future; otherwise it requests new ones with upload:getSign and caches the
 * first entry. putObject runs the put inside a task posted through AppCore and reports the object
 * key, not a URL, to the UploadCallback.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

import app.socket.ResultCallback;
import app.socket.SocketClient;

import com.galnenia.factory.entity.UploadEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import core.codec.FileHasher;
import app.core.AppCore;
import lib.core.data.util.PreferenceHelper;
import app.prefs.AppPrefs;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class UploadManager {
    public final static String TAG = "g";


    public static String getTag() {
        return TAG;
    }

    /**
     * The bucket is read from AppPrefs on each call.
     */
    public static String getBucket() {
        return AppPrefs.getOssBucket();
    }


    /**
     * Builds a new OSSClient for each upload, with a credential provider that always hands back
     * the same four values passed in.
     */
    public static void putObject(String accessKeyId, String accessKeySecret, final String securityToken, String expiration, final String objectKey, String filePath, final UploadCallback callback) {
        AppCore.post(() -> {
            try {
                OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                    }
                };

                final OSSClient oss = new OSSClient(AppCore.getApplication(), AppPrefs.getOssEndpoint(), credentialProvider);

                PutObjectRequest put = new PutObjectRequest(getBucket(), objectKey, filePath);

                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");

                        // The presigned public URL is only logged, and the callback gets
                        // objectKey, which uploadImageAndSend stores as the message file.
                        String url = oss.presignPublicObjectURL(getBucket(), objectKey);
                        Logger.t(getTag()).d(String.format("PublicObjectURL:%s", url));

                        if (callback != null) {
                            callback.onSuccess(objectKey);
                        }

                        Logger.t(getTag()).d("ETag", result.getETag());
                        Logger.t(getTag()).d("RequestId", result.getRequestId());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // When both exceptions are present, the service exception's text wins
                        // because it is assigned last. With neither, the callback receives an
                        // empty message.
                        String errorMsg = "";
                        if (clientException != null) {
                            clientException.printStackTrace();
                            errorMsg = clientException.toString();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            errorMsg = serviceException.toString();
                        }
                        if (callback != null) {
                            callback.onFailure(errorMsg);
                        }
                    }
                });
            } catch (Exception e) {
                // Errors thrown while building the client or the request are only logged, so the
                // callback hears nothing in that case.
                Logger.t(TAG).e(e.getMessage(), new Object[0]);
            }
        });
    }


    public static void uploadAvatar(String filePath, final UploadCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("scope", "avatar/user");
        String objectKey = avatarObjectKey(filePath);
        uploadWithToken(objectKey, filePath, map, callback);
    }

    public static void uploadWithCredentials(String accessKeyId, String accessKeySecret, String securityToken, String expiration, String objectKey, String filePath, final UploadCallback callback) {
        putObject(accessKeyId, accessKeySecret, securityToken, expiration, objectKey, filePath, callback);
    }

    public static void uploadMessageImage(String filePath, final UploadCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("scope", "message");
        String objectKey = messageObjectKey(filePath);
        uploadWithToken(objectKey, filePath, map, callback);
    }

    // Reuses the cached upload credentials of the scope while they are still valid
    public static void uploadWithToken(final String objectKey, final String filePath, final Map<String, String> map, final UploadCallback callback) {
        // Credentials are cached per scope under uploadEntity followed by the scope, for example
        // uploadEntitymessage, and an empty string means nothing is cached.
        String uploadEntityStr = PreferenceHelper.getString("uploadEntity" + map.get("scope"), "");
        if (!TextUtils.isEmpty(uploadEntityStr)) {
            final UploadEntity uploadEntity = new Gson().fromJson(uploadEntityStr, UploadEntity.class);
            String expiration = uploadEntity.getExpiration();
            // The expiration string is parsed as a Joda DateTime. Once it is no longer after now,
            // new credentials are requested instead.
            DateTime d = new DateTime(expiration);
            if (d.isAfterNow()) {
                putObject(uploadEntity.getAccessKeyId(), uploadEntity.getAccessKeySecret(), uploadEntity.getSecurityToken(), expiration, objectKey, filePath, callback);
                return;
            }
        }
        // map also serves as the request body, so its scope is what is sent with upload:getSign.
        SocketClient.getInstance().emit("upload:getSign", map, new ResultCallback() {

            @Override
            public void onSuccess(String data) {
                // Only the first returned entry is used, and it overwrites the cached entry for
                // this scope before the upload starts.
                List<UploadEntity> uploadEntities = new Gson().fromJson(data, new TypeToken<List<UploadEntity>>() {
                }.getType());
                String accessKeyId = uploadEntities.get(0).getAccessKeyId();
                String accessKeySecret = uploadEntities.get(0).getAccessKeySecret();
                String securityToken = uploadEntities.get(0).getSecurityToken();
                String expiration = uploadEntities.get(0).getExpiration();
                PreferenceHelper.putString("uploadEntity" + map.get("scope"), new Gson().toJson(uploadEntities.get(0)));
                uploadWithCredentials(accessKeyId, accessKeySecret, securityToken, expiration, objectKey, filePath, callback);
            }

            // A signing failure is logged and passed on to the caller's callback.
            @Override
            public void onFailure(String code, String error) {
                Logger.t(getTag()).e(error, new Object[0]);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });

    }

    public static String avatarObjectKey(String filePath) {
        return String.format("avatar/user/%s.jpg", FileHasher.hash(new File(filePath)));
    }


    public static String messageObjectKey(String filePath) {
        return String.format("message/%s.jpg", FileHasher.hash(new File(filePath)));
    }


    /**
     * Feedback and complaint images take the same path, each with its own scope and key prefix.
     */
    public static void uploadFeedbackImage(String filePath, final UploadCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("scope", "feedback");
        String objectKey = feedbackObjectKey(filePath);
        uploadWithToken(objectKey, filePath, map, callback);
    }

    public static void uploadComplaintImage(String filePath, final UploadCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("scope", "complaint");
        String objectKey = complaintObjectKey(filePath);
        uploadWithToken(objectKey, filePath, map, callback);
    }

    public static String feedbackObjectKey(String filePath) {
        return String.format("feedback/%s.jpg", FileHasher.hash(new File(filePath)));
    }

    public static String complaintObjectKey(String filePath) {
        return String.format("complaint/%s.jpg", FileHasher.hash(new File(filePath)));
    }


    /**
     * onSuccess receives the object key from putObject, not a full URL, whatever the parameter
     * name says.
     */
    public interface UploadCallback {
        void onSuccess(String url);

        void onFailure(String errorMessage);
    }

}
