/*
 * Three tests of how the app resumes a session. The first starts from a stored login and checks
 * that on launch the app resends an unsent message and syncs a group and a friend request made
 * while it was away. The second logs in through the login screen, has the server drop the
 * connection, and checks that the app reconnects and shows a new message. The third stores a login
 * with a token the server does not know and checks that the app logs out and that a fresh login
 * works. Peers act as the other users, and the server's records are polled until the app's
 * asynchronous work shows.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.fragment.home.HomeFragment;
import com.galnenia.factory.db.MessageDB;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.ChannelRepository;
import app.util.UserUtil;

@RunWith(RobolectricTestRunner.class)
public class SessionResumeTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void loggedInTheLauncherResumesTheSessionAndSyncs() throws Exception {
        // The login is stored before launch, so the launcher goes straight to the main screen.
        chat.loginAs("13800000421", "Mei");
        int me = UserUtil.getId();
        Peer bo = new Peer(chat.server(), "13800000422", "Bo");
        Peer cy = new Peer(chat.server(), "13800000423", "Cy");
        JSONObject group = bo.emit("channel:createGroup", new JSONObject().put("userIds", new JSONArray().put(me)));
        // The reply envelope carries the new group as the first item of its data array.
        int groupId = group.getJSONArray("data").getJSONObject(0).getInt("id");
        // The request is sent while the app is not connected, so it only reaches the app through
        // the sync on start.
        cy.emit("friend:request:send", new JSONObject().put("toId", me).put("message", "hi Mei"));
        MessageDB unsent = new MessageDB(); // written while offline, as the chat screen does
        unsent.setCid("cid-offline-1");
        unsent.setChannel_id(groupId);
        unsent.setType("text");
        unsent.setContent("sent while offline");
        // Marked as still sending, the row is a pending message that the app must resend once it
        // connects.
        unsent.setSending(true);
        ChannelRepository.saveMessage(unsent);

        Activity main = Screens.next(Screens.launch());
        assertEquals(MainActivity.class, main.getClass());
        ChatServerRule.waitFor("the resend", () -> chat.server().messagesOf(groupId).stream()
                .anyMatch(m -> "sent while offline".equals(m.get("content"))));
        // The group that was created while the app was away is stored locally with its name.
        assertNotNull(ChannelRepository.getChannel(groupId).getName());
        ChatServerRule.waitFor("the saved request", () -> !ChannelRepository.getFriendRequests(false).isEmpty());
        assertEquals("hi Mei", ChannelRepository.getFriendRequests(false).get(0).getMessage());
        bo.close();
        cy.close();
    }

    @Test
    public void afterALoginOnTheLoginScreenADroppedConnectionResumesTheSession() throws Exception {
        // The user is registered on the server but not logged in on the device, so the launcher
        // leads to the login screen.
        int me = ((Number) ((Map<?, ?>) chat.server().registerUser("+86", "13800000425", "Lee").get("user")).get("id")).intValue();
        Peer bo = new Peer(chat.server(), "13800000426", "Bo");
        JSONObject group = bo.emit("channel:createGroup", new JSONObject().put("userIds", new JSONArray().put(me)));
        int groupId = group.getJSONArray("data").getJSONObject(0).getInt("id");

        MainActivity main = logIn((LoginActivity) Screens.next(Screens.launch()), "13800000425");
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The home title returning to activity_home marks that the first sync has finished.
        ChatServerRule.waitFor("the first sync", () -> main.getString(R.string.activity_home).equals(home.homeTitleTv.getText().toString()));
        Thread.sleep(1000); // the other replies of the start land
        ShadowLooper.idleMainLooper();

        // The server drops the socket; the home title switches to activity_connecting.
        chat.server().dropConnections("13800000425");
        ChatServerRule.waitFor("the lost connection", () -> main.getString(R.string.activity_connecting).equals(home.homeTitleTv.getText().toString()));
        // Runs three seconds of main-looper time so the scheduled reconnect can fire.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ChatServerRule.waitFor("the session back", () -> "online".equals(chat.server().userByPhone("13800000425").get("connection_status")));
        // A message sent after the reconnect reaches the home list as the newest channel's last
        // message, which proves the session is live again.
        bo.emit("message:send", new JSONObject().put("channelId", groupId).put("cid", "c-back").put("content", "welcome back"));
        ChatServerRule.waitFor("the message", () -> !home.channels.isEmpty() && "welcome back".equals(home.channels.get(0).getLast_msg()));
        bo.close();
    }

    @Test
    public void anInvalidTokenLeadsBackToLogin() throws Exception {
        // A copy of a real login whose token is replaced, so the server rejects the session.
        Map<String, Object> login = new HashMap<>(chat.server().registerUser("+86", "13800000424", "Lu"));
        login.put("token", "a-token-the-server-no-longer-knows");
        // Stored as a one-element JSON list.
        UserUtil.saveLogin(new Gson().toJson(Collections.singletonList(login)));
        UserUtil.setAvatar("avatar/user/13800000424.jpg");

        Activity main = Screens.next(Screens.launch());
        assertEquals(MainActivity.class, main.getClass());
        // Once the server refuses the token, the app clears the stored login.
        ChatServerRule.waitFor("the logout", () -> !UserUtil.isLoggedIn());
        // The logout starts the login screen from the main screen.
        Activity again = logIn((LoginActivity) Screens.next(main), "13800000424");
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class, again.getClass());
        assertTrue(UserUtil.isLoggedIn());
    }

    /**
     * Enters the phone number and requests a code, then waits until the code field is filled and
     * submits. It returns the screen started once the login screen finishes, and the cast throws
     * if that screen is not MainActivity.
     */
    private static MainActivity logIn(LoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        Screens.click(login.findViewById(R.id.bt_send));
        EditText code = login.findViewById(R.id.et_login_code);
        ChatServerRule.waitFor("the code", () -> code.getText().length() > 0);
        Screens.click(login.findViewById(R.id.btn_login));
        ChatServerRule.waitFor("the next screen", login::isFinishing);
        return (MainActivity) Screens.next(login);
    }
}
