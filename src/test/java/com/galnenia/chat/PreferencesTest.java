/*
 * Logs a user in, launches the app and waits until the storage preferences fetched from the test
 * server are in AppPrefs and in the shared preferences file. It then uploads a feedback image
 * through UploadManager and checks that the key it reports and the bytes the server stored match.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UploadManager;
import app.prefs.AppPrefs;
import chatserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void preferencesFromTheServerSteerTheUploads() throws Exception {
        chat.loginAs("13800000441", "Pia");
        UploadManager.getTag(); // the upload code is loaded before the first connect, as on a fresh install
        Screens.next(Screens.launch());
        // Polls until the endpoint the app saved equals the test server's store URL, which shows
        // the preferences arrived.
        ChatServerRule.waitFor("the preferences", () -> chat.server().storeUrl().equals(AppPrefs.getOssEndpoint()));
        assertEquals(ChatServer.BUCKET, AppPrefs.getOssBucket());
        Context app = RuntimeEnvironment.getApplication();
        // Read straight from the SharedPreferences file named after AppPrefs, so the value is also
        // persisted and not only held in memory.
        assertEquals(chat.server().storeUrl(), app.getSharedPreferences(AppPrefs.class.getName(), Context.MODE_PRIVATE)
                .getString("KEY_OSS_ENDPOINT", null));

        File picture = new File(app.getCacheDir(), "feedback.jpg");
        byte[] bytes = "a picture".getBytes();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        String[] outcome = new String[1];
        // Each callback fills outcome[0]. A failure is prefixed with "failed: " so the key
        // assertion below prints the error message.
        UploadManager.uploadFeedbackImage(picture.getPath(), new UploadManager.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                outcome[0] = key;
            }

            @Override
            public void onFailure(String errorMessage) {
                outcome[0] = "failed: " + errorMessage;
            }
        });
        // Returns on either callback; success and failure are told apart by the assertion that
        // follows.
        ChatServerRule.waitFor("the upload", () -> outcome[0] != null);
        assertEquals(UploadManager.feedbackObjectKey(picture.getPath()), outcome[0]);
        // The server holds exactly the bytes written to the file under the reported key.
        assertArrayEquals(bytes, chat.server().storedObject(outcome[0]));
    }
}
