// Stand-in for the Aliyun OSS Android SDK's OSSFederationCredentialProvider (not served on Maven
// Central): gives OSSClient the credentials of each request.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSFederationCredentialProvider {

    public abstract OSSFederationToken getFederationToken();
}
