/*
 * Drives the profile completion screen for a user who logged in without a nickname. It checks the
 * two validation toasts in order, first the missing nickname and then the unchecked agreement. It
 * then picks an avatar through the bottom sheet and a simulated system picker, waits for the
 * compressed file, and submits. Finally it checks that the main screen was started and that the
 * nickname and stored avatar reached both the server and the local UserUtil store.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.upload_photo.UploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.UserUtil;

@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void nicknameAgreementAndAPickedAvatarCompleteTheProfile() throws Exception {
        // A null nickname leaves the profile incomplete, which is the state this screen handles.
        chat.loginAs("13800000402", null);
        UploadActivity up = Robolectric.buildActivity(UploadActivity.class).setup().get();

        // Submitting with an empty nickname must stop at the nickname toast.
        Screens.click(up.findViewById(R.id.btn_login));
        assertEquals(up.getString(R.string.input_nickname_msg), ShadowToast.getTextOfLatestToast());
        ((EditText) up.findViewById(R.id.et_nickname)).setText("Ada");
        // With a nickname but the agreement unchecked, the agreement toast comes next.
        Screens.click(up.findViewById(R.id.btn_login));
        assertEquals(up.getString(R.string.agree_tip_msg), ShadowToast.getTextOfLatestToast());
        Screens.click(up.findViewById(R.id.cb_user_agreement));

        // The avatar: the sheet's album item, answered by the system picker with a small picture.
        Screens.click(up.findViewById(R.id.mPortrait));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet item is found by its label; the one with the picture_camera text is the one
        // that opens the content picker asserted below.
        Screens.click(findText(sheet.getWindow().getDecorView(), up.getString(R.string.picture_camera)));
        Intent pick = shadowOf(up).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(up.getCacheDir(), "avatar.png");
        // A 40×30 red PNG written to the cache stands in for the picked picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker as the system would, with a file Uri in the result intent.
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // avatarPath is filled in asynchronously, once the picked picture has been compressed.
        ChatServerRule.waitFor("the compressed avatar", () -> up.avatarPath != null);

        Screens.click(up.findViewById(R.id.btn_login));
        // The screen finishes only after the profile was accepted, so isFinishing marks the end of
        // the save.
        ChatServerRule.waitFor("the main screen", up::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> user = chat.server().userByPhone("13800000402");
        assertEquals("Ada", user.get("nickname"));
        String avatar = (String) user.get("avatar");
        assertTrue(avatar, avatar.startsWith("avatar/user/"));
        byte[] stored = chat.server().storedObject(avatar);
        assertNotNull(stored);
        // Compared with the compressed file at avatarPath rather than the original PNG, because
        // the compressed file is what gets uploaded.
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(up.avatarPath).toPath()), stored);
        assertEquals("Ada", UserUtil.getNickname());
        assertEquals(avatar, UserUtil.getAvatar());
    }

    /**
     * Depth-first search over the view tree. It returns the first TextView whose text equals the
     * given string exactly, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
