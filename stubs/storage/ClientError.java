// Stand-in for the Aliyun OSS Android SDK's ClientException (not served on Maven Central), under
// the name the app uses: a request that failed on the client side (no connection, file unreadable).
package storage;

public class ClientError extends Exception {

    public ClientError(String message, Throwable cause) {
        super(message, cause);
    }
}
