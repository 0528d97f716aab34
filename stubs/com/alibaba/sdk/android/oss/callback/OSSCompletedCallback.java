// Stand-in for the Aliyun OSS Android SDK's OSSCompletedCallback (not served on Maven Central):
// the outcome of an asynchronous request, called on a background thread.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<Rq, Rs> {

    void onSuccess(Rq request, Rs result);

    /** clientError: the request did not reach the store (or no answer came); serviceError: the store refused it. */
    void onFailure(Rq request, ClientException clientError, ServiceException serviceError);
}
