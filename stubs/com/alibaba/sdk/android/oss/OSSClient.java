// Stand-in for the Aliyun OSS Android SDK's OSSClient (not served on Maven Central).
// asyncPutObject PUTs the file's bytes to <endpoint>/<bucket>/<key> (an http URL; "http://" is
// put in front of an endpoint without a scheme) on a background thread, signed the OSS way with
// the STS token of the OSSFederationCredentialProvider:
//   x-oss-security-token: <securityToken>
//   Date: <RFC 1123 date>
//   Authorization: OSS <accessKeyId>:<base64 HMAC-SHA1(accessKeySecret,
//       "PUT\n\n<Content-Type>\n<Date>\nx-oss-security-token:<securityToken>\n/<bucket>/<key>")>
// A 2xx answer gives PutObjectResult(ETag, x-oss-request-id); another status gives a
// ServiceException read from the error body (<Code>, <RequestId>, <HostId>); no answer gives a
// ClientException. The callback runs on the background thread. presignPublicObjectURL(bucket,
// key) is the same URL.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OSSClient {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "cloud-storage");
        thread.setDaemon(true);
        return thread;
    });

    private final String endpoint;
    private final OSSFederationCredentialProvider tokenProvider;

    public OSSClient(Context context, String endpoint, OSSFederationCredentialProvider tokenProvider) {
        String base = endpoint == null ? "" : endpoint.trim();
        if (!base.isEmpty() && !base.contains("://")) {
            base = "http://" + base;
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        this.endpoint = base;
        this.tokenProvider = tokenProvider;
    }

    /** The object's URL: <endpoint>/<bucket>/<key>. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return endpoint + "/" + encode(bucketName) + "/" + encode(objectKey);
    }

    /** Uploads the request's file on a background thread; the outcome goes to the callback. */
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        WORKERS.execute(() -> {
            PutObjectResult result;
            try {
                result = put(request);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
                return;
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(String.valueOf(e.getMessage()), e), null);
                return;
            }
            callback.onSuccess(request, result);
        });
    }

    private PutObjectResult put(PutObjectRequest request) throws IOException, ServiceException {
        if (endpoint.isEmpty()) {
            throw new IOException("no endpoint set");
        }
        File file = new File(request.getUploadFilePath());
        String contentType = contentType(file.getName());
        String date = httpDate();
        OSSFederationToken token = tokenProvider.getFederationToken();
        String resource = "/" + request.getBucketName() + "/" + request.getObjectKey();

        HttpURLConnection connection = (HttpURLConnection)
                new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Date", date);
            if (token != null) {
                String stringToSign = "PUT\n\n" + contentType + "\n" + date + "\n";
                if (token.getSecurityToken() != null) {
                    connection.setRequestProperty("x-oss-security-token", token.getSecurityToken());
                    stringToSign += "x-oss-security-token:" + token.getSecurityToken() + "\n";
                }
                stringToSign += resource;
                connection.setRequestProperty("Authorization",
                        "OSS " + token.getTempAK() + ":" + sign(token.getTempSK(), stringToSign));
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            int status = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-oss-request-id");
            if (status / 100 == 2) {
                return new PutObjectResult(connection.getHeaderField("ETag"), requestId);
            }
            String body = read(connection.getErrorStream());
            throw new ServiceException(status, tag(body, "Code"),
                    requestId != null ? requestId : tag(body, "RequestId"), tag(body, "HostId"), body);
        } finally {
            connection.disconnect();
        }
    }

    private static String sign(String secret, String stringToSign) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(String.valueOf(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException("cannot sign the request", e);
        }
    }

    private static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    /** Each path segment URL-encoded, the slashes kept. */
    private static String encode(String path) {
        StringBuilder out = new StringBuilder();
        String[] segments = String.valueOf(path).split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            if (i > 0) {
                out.append('/');
            }
            try {
                out.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            } catch (IOException e) {
                out.append(segments[i]);
            }
        }
        return out.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static String tag(String xml, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : null;
    }
}
