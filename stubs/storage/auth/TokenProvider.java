// Stand-in for the Aliyun OSS Android SDK's OSSFederationCredentialProvider (not served on Maven
// Central), under the name the app uses: gives CloudStorageClient the credentials of each request.
package storage.auth;

public abstract class TokenProvider {

    public abstract StsToken getToken();
}
