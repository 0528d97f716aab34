// Stand-in for the Aliyun OSS Android SDK's PutObjectResult (not served on Maven Central): what
// the object store answered to a put.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {

    private final String eTag;
    private final String requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    /** The stored object's ETag header. */
    public String getETag() {
        return eTag;
    }

    /** The x-oss-request-id header of the answer. */
    public String getRequestId() {
        return requestId;
    }
}
