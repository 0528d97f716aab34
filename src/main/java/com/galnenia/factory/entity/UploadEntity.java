/*
 * Holds the temporary key id, secret, security token and expiry that Gson reads from the upload
 * signing reply, as plain strings with getters and setters.
 */
package com.galnenia.factory.entity;

/**
 * Temporary object store credentials from upload:getSign; expiration is an ISO-8601 time.
 */
public class UploadEntity {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    /**
     * Kept as the raw ISO-8601 string and not parsed here, so checking whether the credentials
     * have lapsed needs a date parse first.
     */
    public String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
