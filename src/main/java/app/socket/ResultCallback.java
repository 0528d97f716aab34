/*
 * Outcome of a socket request: either the raw data string, or an error code with a readable
 * message.
 */
package app.socket;

public interface ResultCallback {

    void onSuccess(String result);

    void onFailure(String errorCode, String errorMsg);
}
