// Stand-in for the Aliyun OSS Android SDK's OSSFederationToken (not served on Maven Central):
// temporary (STS) credentials for the object store.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String expiration;

    public OSSFederationToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getTempAK() {
        return accessKeyId;
    }

    public String getTempSK() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
