// Stand-in for the Aliyun OSS Android SDK's ClientException (not served on Maven Central): a
// request that failed on the client side (no connection, file unreadable).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
