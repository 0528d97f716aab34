/*
 * Edits a user's nickname, avatar, gender and birthday through the profile screens and checks each
 * change on the server and on the screens that show it. Two peers are first made friends over the
 * socket, so that afterwards the friend's channel can show the changed nickname and avatar. The
 * app then logs in as the first peer's user and walks from the Me tab into each editing screen.
 * The steps depend on one another: the avatar key read midway is compared at the end, and the
 * unchanged MainActivity is resumed to refresh its nickname.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.user_info.UserInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void nicknameAvatarGenderAndBirthdayAreSavedAndShownEverywhere() throws Exception {
        Peer me = new Peer(chat.server(), "13900090001", "Ming");
        Peer friend = new Peer(chat.server(), "13900090002", "Bo");
        // The friend sends the request and the future app user accepts it over the socket, so each
        // of them gets a channel with the other.
        friend.emit("friend:request:send", new JSONObject().put("toId", me.id()).put("message", "hi"));
        // get(0) is the only request this fresh user has received.
        Object request = chat.server().friendRequestsTo("13900090001").get(0).get("id");
        me.emit("friend:request:reply", new JSONObject().put("id", request).put("status", "accept"));
        // The peer's socket is closed before the app logs in as the same user.
        me.close();
        chat.loginAs("13900090001", "Ming");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Taps.text(main.get().getWindow().getDecorView(), main.get().getString(R.string.tab_me));
        Screens.click(main.get().findViewById(R.id.mine_user_layout));
        UserInfoActivity info = (UserInfoActivity) Screens.next(main.get());
        assertEquals("Ming", ((TextView) info.findViewById(R.id.activity_user_info_nickname_tv)).getText().toString());
        // The uid shown must be the one the server issued at registration.
        assertEquals(me.user.get("uid"), ((TextView) info.findViewById(R.id.activity_user_info_uid_tv)).getText().toString());

        Screens.click(info.findViewById(R.id.activity_userInfo_nickname_ll));
        Activity nickname = Screens.next(info);
        ((EditText) nickname.findViewById(R.id.activity_set_nickname_et)).setText("Ming Two");
        Screens.click(nickname.findViewById(R.id.activity_set_nickname_commit_tv));
        // The nickname screen finishes only once the save went through.
        ChatServerRule.waitFor("the nickname saved", nickname::isFinishing);
        assertEquals("Ming Two", ((TextView) info.findViewById(R.id.activity_user_info_nickname_tv)).getText().toString());

        Screens.click(info.findViewById(R.id.activity_user_info_avatar_ll));
        Activity avatar = Screens.next(info);
        Screens.click(avatar.findViewById(R.id.activity_user_avatar_edit_iv));
        Taps.inDialog(avatar.getString(R.string.picture_album));
        Taps.pickPictures(avatar, 1);
        // The avatar is checked on the server because the upload and the profile update finish
        // asynchronously.
        ChatServerRule.waitFor("the avatar saved", () -> chat.server().userByPhone("13900090001").get("avatar") != null);
        String key = (String) chat.server().userByPhone("13900090001").get("avatar");
        assertNotNull(chat.server().storedObject(key));

        Screens.click(info.findViewById(R.id.activity_userInfo_more_ll));
        Activity more = Screens.next(info);
        Screens.click(more.findViewById(R.id.activity_user_info_more_gender_ll));
        Activity gender = Screens.next(more);
        Screens.click(gender.findViewById(R.id.activity_set_gender_save_ib));
        // Saving with no gender selected shows empty_gender_msg and keeps the screen open.
        assertEquals(gender.getString(R.string.empty_gender_msg), ShadowToast.getTextOfLatestToast());
        Screens.click(gender.findViewById(R.id.activity_set_gender_female_layout));
        Screens.click(gender.findViewById(R.id.activity_set_gender_save_ib));
        ChatServerRule.waitFor("the gender saved", gender::isFinishing);

        Screens.click(more.findViewById(R.id.activity_user_info_more_birthday_ll));
        Activity birthday = Screens.next(more);
        Screens.click(birthday.findViewById(R.id.activity_set_birthday_save_ib)); // none picked: nothing is sent
        // The sleep and the idle give any stray reply time to land before the checks that nothing
        // was saved.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertFalse(birthday.isFinishing());
        assertNull(chat.server().userByPhone("13900090001").get("birthdate"));
        // Opens the date picker and confirms it without changing the date, which is today's date,
        // hence the comparison with today below.
        Screens.click(birthday.findViewById(R.id.activity_set_birthday_tv));
        Taps.inDialog("确定");
        Screens.click(birthday.findViewById(R.id.activity_set_birthday_save_ib));
        ChatServerRule.waitFor("the birthday saved", birthday::isFinishing);
        // Same yyyy-MM-dd form as the birthdate the server stores.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        Map<String, Object> user = chat.server().userByPhone("13900090001");
        assertEquals("female", user.get("gender"));
        assertEquals(today, user.get("birthdate"));
        Screens.click(info.findViewById(R.id.activity_userInfo_more_ll));
        // A new More screen is opened so that the birthday is read again after saving.
        more = Screens.next(info);
        assertEquals(today, ((TextView) more.findViewById(R.id.activity_user_info_more_birthday_tv)).getText().toString());
        // Pausing and resuming makes the main screen show the new nickname.
        main.pause().resume();
        assertEquals("Ming Two", ((TextView) main.get().findViewById(R.id.mine_nickname_tv)).getText().toString());
        // The friend's only channel is the one with this user, and it must carry the new nickname
        // and avatar key.
        Map<String, Object> contact = chat.server().channelsOf("13900090002").get(0);
        assertEquals("Ming Two", contact.get("nickname"));
        assertEquals(key, contact.get("avatar"));
        friend.close();
    }
}
