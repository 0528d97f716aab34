// Stand-in for the Aliyun OSS Android SDK's ServiceException (not served on Maven Central): the
// object store answered with an error status.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final int statusCode;
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(int statusCode, String errorCode, String requestId, String hostId, String rawMessage) {
        super("HTTP " + statusCode + (errorCode == null ? "" : " " + errorCode));
        this.statusCode = statusCode;
        this.errorCode = errorCode == null ? String.valueOf(statusCode) : errorCode;
        this.requestId = requestId == null ? "" : requestId;
        this.hostId = hostId == null ? "" : hostId;
        this.rawMessage = rawMessage == null ? "" : rawMessage;
    }

    /** The <Code> of the store's error answer, or the HTTP status when it has none. */
    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    /** The body of the error answer. */
    public String getRawMessage() {
        return rawMessage;
    }

    @Override
    public String toString() {
        return "[StatusCode]: " + statusCode + ", [Code]: " + errorCode + ", [Message]: " + rawMessage
                + ", [Requestid]: " + requestId + ", [HostId]: " + hostId;
    }
}
