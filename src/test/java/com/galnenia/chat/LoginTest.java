/*
 * Drives one login through the login screen against ChatServerRule's server. Clicking send with an
 * empty phone field gives the input_phone toast. With a number entered, the code the server issues
 * appears in the code field. A wrong code is refused with a toast, and the screen stays while no
 * one is logged in. The right code finishes the screen and leads to the upload screen. It also
 * leaves the phone, a channel 0 of type "s" and some of its messages stored locally.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.upload_photo.UploadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.ChannelRepository;
import app.util.UserUtil;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void phoneAndCodeLogANewUserInAndLeadToProfileCompletion() throws Exception {
        LoginActivity login = (LoginActivity) Screens.next(Screens.launch());
        Screens.click(login.findViewById(R.id.bt_send));
        assertEquals(login.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800000001");
        Thread.sleep(1100); // the send button takes one click a second
        Screens.click(login.findViewById(R.id.bt_send));
        EditText code = login.findViewById(R.id.et_login_code);
        // The code arrives asynchronously, so the test polls until the field is no longer empty.
        ChatServerRule.waitFor("the code", () -> code.getText().length() > 0);
        String right = code.getText().toString();
        // The filled-in code must be exactly the captcha the server holds for this number.
        assertEquals(chat.server().captchaOf("13800000001"), right);

        // Picks a six-digit code that differs from the right one: "111111" when the right code is
        // "000000", else "000000".
        code.setText("000000".equals(right) ? "111111" : "000000");
        Screens.click(login.findViewById(R.id.btn_login));
        // The refusal comes back from the server later, so the test waits for its toast rather
        // than checking at once.
        ChatServerRule.waitFor("the refusal", () -> login.getString(R.string.error_CAPTCHA_INVALID).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLoggedIn());

        code.setText(right);
        Screens.click(login.findViewById(R.id.btn_login));
        ChatServerRule.waitFor("the next screen", () -> login.isFinishing());
        Activity next = Screens.next(login);
        assertEquals(UploadActivity.class, next.getClass());
        assertTrue(UserUtil.isLoggedIn());
        assertEquals("13800000001", UserUtil.getPhone());
        // A fresh login leaves channel 0 in the repository with type "s".
        assertEquals("s", ChannelRepository.getChannel(0).getType());
        // The arguments 0, 0, 15 return some messages for channel 0, so the login also stored
        // messages, not only the channel.
        assertFalse(ChannelRepository.getMessages(0, 0, 15).isEmpty());
    }
}
