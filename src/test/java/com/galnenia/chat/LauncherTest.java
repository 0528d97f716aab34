/*
 * Checks where the launcher leads for each login state that ChatServerRule sets up. With no login,
 * the welcome screen finishes and hands over to the login screen, whose phone field is shown. When
 * logged in with a null second argument to loginAs, the launcher opens the upload screen and
 * queues no other start.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.upload_photo.UploadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void notLoggedInTheLauncherReachesLogin() throws Exception {
        Activity welcome = Screens.launch();
        // The welcome screen is already finishing when Screens.launch returns it, so it only
        // passes control on.
        assertTrue(welcome.isFinishing());
        Activity next = Screens.next(welcome);
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(next.findViewById(R.id.et_phone_num).isShown());
    }

    @Test
    public void loggedInWithoutAPhotoTheLauncherOpensTheUploadScreenOnce() throws Exception {
        chat.loginAs("13800000431", null);
        Activity welcome = Screens.launch();
        assertEquals(UploadActivity.class, Screens.next(welcome).getClass());
        // Nothing more is queued on the welcome screen after the upload screen, so it starts only
        // that one screen.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
