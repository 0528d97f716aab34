// Stand-in for the Aliyun OSS Android SDK's OSSCompletedCallback (not served on Maven Central),
// under the name the app uses: the outcome of an asynchronous request, called on a background
// thread.
package storage.callback;

import storage.ClientError;
import storage.ServiceError;

public interface CompletedCallback<Rq, Rs> {

    void onSuccess(Rq request, Rs result);

    /** clientError: the request did not reach the store (or no answer came); serviceError: the store refused it. */
    void onFailure(Rq request, ClientError clientError, ServiceError serviceError);
}
