/*
 * Robolectric tests of the chat screen against the in-process chat server, each logging the app's
 * user in and pairing them with one or more Peer clients that emit socket events as other users.
 * The tests drive ChatActivity through its views and activity results, then wait with
 * ChatServerRule.waitFor until rows, server records or pushes match. Helpers at the end open the
 * screen the way the app hands over a channel, make friends and groups through app-side emits,
 * sync the channel list, and read rows back through the RecyclerView, laying it out by hand when
 * needed.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.inputmethod.EditorInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.ui.activity.group_detail.GroupDetailActivity;
import com.galnenia.chat.ui.activity.group_detail.SingleDetailActivity;
import com.galnenia.chat.ui.activity.user_info.UserInfoActivity;
import com.galnenia.chat.ui.activity.chat.PreviewPhotoActivity;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Starts or reuses the server and resets the app's socket and singletons around every test.
     */
    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void openingShowsTheNewestPageOlderPagesLoadAtTheTopAndLeavingClosesTheChannel() throws Exception {
        chat.loginAs("13900060101", "Ann");
        Peer bob = new Peer(chat.server(), "13900060102", "Bob");
        ChannelDB channel = befriend(bob, "13900060102");
        SocketClient.getInstance().disconnect(); // the app is away while Bob writes
        // Twenty-five messages from the peer now exist only on the server.
        for (int i = 1; i <= 25; i++) send(bob, channel, "m" + i);
        // the newest ten reached the app before (pushed to its home list), so they are stored already
        List<MessageDB> all = serverMessages(channel);
        // With m16 to m25 stored locally, the assertions below expect the opening page to run from
        // m11 to m25, so the screen must also fetch the five stored only on the server.
        ChannelRepository.saveMessages(all.subList(all.size() - 10, all.size()));

        SocketClient.getInstance().createSocket(); // and back
        ChatServerRule.waitFor("the connection", () -> SocketClient.getInstance().isConnected());
        ActivityController<ChatActivity> controller = open(channel);
        ChatActivity screen = controller.get();
        ChatServerRule.waitFor("the newest page", () -> screen.messages.size() == 15);
        assertEquals("m11", screen.messages.get(0).getContent());
        assertEquals("m25", rowText(screen, 14));

        // Advances the clock past work the opening posts with a delay, so the later size change
        // comes from the scroll to the top.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        screen.activityChatRv.scrollToPosition(0);
        // Twenty-six rows: the friendship message, then m1 to m25, so m1 is now row 1 and m25 row
        // 25.
        ChatServerRule.waitFor("the older page", () -> screen.messages.size() == 26);
        assertEquals("became_friend", screen.messages.get(0).getType());
        assertEquals("m1", rowText(screen, 1));
        assertEquals("m25", rowText(screen, 25));

        Screens.click(screen.findViewById(R.id.activity_chat_back));
        // The back button finishes the screen; the controller then runs the rest of the teardown.
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        // A real pause, since the server works outside the main looper, so the channel's closing
        // reaches it before the peer writes again.
        Thread.sleep(300);
        send(bob, channel, "after");
        Map<String, Object> row = chat.server().channelsOf("13900060101").get(0);
        // The server counts the later message as unread for the user, which the test takes as the
        // channel having been closed on leaving.
        assertEquals(1, ((Number) row.get("unread_msg_count")).intValue());

        // the local system channel (as login stores it) opens on its stored greeting
        ChannelDB local = new ChannelDB();
        // No id is set, and the screen is later opened with getChannel(0), so the stored channel
        // is expected under id 0.
        local.setType("s");
        local.setName("System");
        ChannelRepository.saveChannel(local);
        // Two greetings a minute apart, each with its timestamp doubling as cid, so they are
        // stored as distinct messages.
        for (String at : new String[]{"2020-01-01T10:00:00.000Z", "2020-01-01T10:01:00.000Z"}) {
            MessageDB greeting = new MessageDB();
            greeting.setType("text");
            greeting.setContent("Welcome");
            greeting.setCid(at);
            greeting.setCreated_at(at);
            ChannelRepository.saveMessage(greeting);
        }
        ChatActivity system = open(ChannelRepository.getChannel(0)).get();
        ChatServerRule.waitFor("the greetings", () -> system.messages != null && system.messages.size() == 2);
        type(system, "note"); // kept on the phone only
        // The typed note becomes the third row, after the two greetings.
        assertEquals("note", rowText(system, 2));
        assertFalse(system.messages.get(2).isSending());
        // a time shows over a message only when it is not that of the message above
        assertEquals(View.GONE, rowView(system, 1).findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, rowView(system, 2).findViewById(R.id.send_time).getVisibility());
    }

    @Test
    public void textWithEmojiIsSentAndMessagesArriveLive() throws Exception {
        chat.loginAs("13900060201", "Ann");
        Peer bob = new Peer(chat.server(), "13900060202", "Bob");
        ChannelDB channel = befriend(bob, "13900060202");
        ChatActivity screen = open(channel).get();
        waitForTheUnreadPage(screen);

        screen.chatEt.setText("Hi ");
        // Cursor after "Hi " so the emoji is inserted at the end of the text.
        screen.chatEt.setSelection(3);
        Screens.click(screen.findViewById(R.id.ej_image));
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The pager's first child is the first emoji page; clicking cell 0 inserts the first emoji
        // code, which the field shows as one ImageSpan.
        GridView grid = (GridView) pager.getChildAt(0);
        grid.performItemClick(null, 0, 0);
        String typed = screen.chatEt.getText().toString();
        assertEquals(1, screen.chatEt.getText().getSpans(0, typed.length(), ImageSpan.class).length);

        screen.findViewById(R.id.btnSend).performClick();
        // The row is added at once and marked sending until the server acknowledges it.
        MessageDB row = screen.messages.get(screen.messages.size() - 1);
        assertEquals(typed, row.getContent());
        assertTrue(row.isSending());
        // Done means the row is no longer sending and the channel's stored pending cid has been
        // cleared.
        ChatServerRule.waitFor("the sent row", () -> !screen.messages.get(screen.messages.size() - 1).isSending()
                && ChannelRepository.getChannel(channel.getId()).getSendingCid() == null);
        // Index 1 because the server's first message in the channel is the one from becoming
        // friends.
        assertEquals(typed, chat.server().messagesOf(channel.getId()).get(1).get("content"));
        assertEquals(typed, ChannelRepository.getChannel(channel.getId()).getLast_msg());
        TextView shown = rowView(screen, screen.messages.size() - 1).findViewById(R.id.send_content_tv);
        // The stored text keeps the emoji code, which the sent row renders again as an ImageSpan.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, typed.length(), ImageSpan.class).length);
        assertEquals(View.GONE, rowView(screen, screen.messages.size() - 1).findViewById(R.id.sending).getVisibility());
        ChatServerRule.waitFor("Bob's push", () -> bob.pushes("message:push").size() == 2);

        send(bob, channel, "Hello Ann");
        // A message emitted by the peer shows up live as the last row while the screen is open.
        ChatServerRule.waitFor("Bob's message", () -> "Hello Ann".equals(rowText(screen, screen.messages.size() - 1)));

        // The field is set up for the keyboard's send action and as a single line, which is what
        // the type helper relies on.
        assertEquals(EditorInfo.IME_ACTION_SEND, screen.chatEt.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertEquals(0, screen.chatEt.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        type(screen, "Sent from the keyboard");
        ChatServerRule.waitFor("Bob's push", () -> bob.pushes("message:push").toString().contains("Sent from the keyboard"));

        // a picker with sticker tabs, closed before its tab row is laid out, stops waiting for it when left
        ActivityController<ChatActivity> left = open(channel);
        left.get().emoticonPickerView.setWithSticker(true);
        left.get().findViewById(R.id.ej_image).performClick();
        left.get().findViewById(R.id.chat_add_iv).performClick();
        left.get().finish(); // left as Back leaves it
        left.pause().stop().destroy();
        // After a second of looper time, nothing the picker queued for its tab row may still be
        // waiting.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(Screens.queued().contains("EmoticonPickerView"));
    }

    @Test
    public void picturesFromCameraAndGalleryAreUploadedSentAndPreviewed() throws Exception {
        chat.loginAs("13900060301", "Ann");
        Peer bob = new Peer(chat.server(), "13900060302", "Bob");
        ChannelDB channel = befriend(bob, "13900060302");
        ChatActivity screen = open(channel).get();
        waitForTheUnreadPage(screen);

        // The add button reveals the panel holding the camera and gallery entries.
        Screens.click(screen.findViewById(R.id.chat_add_iv));
        assertEquals(View.VISIBLE, screen.chatAddLl.getVisibility());
        Screens.click(screen.findViewById(R.id.chat_camera_ll));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A camera result carrying a 64 x 48 red bitmap in its "data" extra must become one image
        // message on the server.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(Color.RED)));
        ChatServerRule.waitFor("the camera picture", () -> images(channel).size() == 1);

        Screens.click(screen.findViewById(R.id.chat_pic_ll));
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Intent picked = new Intent();
        // Two files picked at once travel as a two-item ClipData and become two rows.
        ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(pictureFile(Color.GREEN)));
        clip.addItem(new ClipData.Item(Uri.fromFile(pictureFile(Color.BLUE))));
        picked.setClipData(clip);
        int before = screen.messages.size();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked);
        ChatServerRule.waitFor("the gallery rows", () -> screen.messages.size() == before + 2);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS); // they go out 400 ms later
        ChatServerRule.waitFor("the gallery pictures", () -> images(channel).size() == 3);
        for (Map<String, Object> image : images(channel)) {
            // Each image message names a file the server actually stored, so the upload took place
            // before the send.
            assertTrue(chat.server().storedObject((String) image.get("file")) != null);
        }

        ChatServerRule.waitFor("the sent rows", () -> !screen.messages.get(screen.messages.size() - 1).isSending());
        View row = rowView(screen, screen.messages.size() - 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.send_content_image).getVisibility());
        Screens.click(row.findViewById(R.id.send_content_image));
        PreviewPhotoActivity preview = (PreviewPhotoActivity) Screens.next(screen);
        // The preview pages through the channel's three pictures and opens on the last one, the
        // one tapped.
        assertEquals(3, preview.activityPhotoVp.getAdapter().getCount());
        assertEquals(2, preview.activityPhotoVp.getCurrentItem());
    }

    @Test
    public void refusedMessagesShowTheirNoticesAndCanBeResent() throws Exception {
        chat.loginAs("13900060401", "Ann");
        Peer bob = new Peer(chat.server(), "13900060402", "Bob");
        ChannelDB channel = befriend(bob, "13900060402");
        ChatActivity screen = open(channel).get();
        waitForTheUnreadPage(screen);

        // Bob blacklists Ann: her message is refused with the system error row
        bob.emit("friend:update", new JSONObject().put("channelId", channel.getId())
                .put("attrs", new JSONObject().put("blacklisted", true)));
        // With the peer blacklisting the user, the sent message is answered by the system error
        // row placed after it.
        type(screen, "one");
        ChatServerRule.waitFor("the error row", () -> screen.getString(R.string.label_system_error)
                .equals(rowText(screen, screen.messages.size() - 1)));
        // The refused message is the row just above the error row; its failure marker is the
        // isDelete view.
        int failed = screen.messages.size() - 2;
        View marker = rowView(screen, failed).findViewById(R.id.isDelete);
        assertEquals(View.VISIBLE, marker.getVisibility());

        // taken off the blacklist, the failed message is resent from its row
        bob.emit("friend:update", new JSONObject().put("channelId", channel.getId())
                .put("attrs", new JSONObject().put("blacklisted", false)));
        Screens.click(marker);
        // The marker opens a dialog whose resend entry sends the message again; the server then
        // holds the friendship message and "one".
        clickText(ShadowDialog.getLatestDialog(), screen.getString(R.string.text_resend));
        ChatServerRule.waitFor("the resent message", () -> chat.server().messagesOf(channel.getId()).size() == 2);
        assertEquals("one", chat.server().messagesOf(channel.getId()).get(1).get("content"));

        // Bob removes Ann: the blocked notice's link sends him a friend request
        bob.emit("friend:remove", new JSONObject().put("channelId", channel.getId()));
        type(screen, "two");
        // The notice is the peer's name followed by the blocked tip; its clickable link lies in
        // the last six characters.
        String blocked = "Bob" + screen.getString(R.string.text_blocked_tip);
        ChatServerRule.waitFor("the blocked notice", () -> blocked.equals(rowText(screen, screen.messages.size() - 1)));
        TextView notice = rowView(screen, screen.messages.size() - 1).findViewById(R.id.admin_content_tv);
        ((Spanned) notice.getText()).getSpans(blocked.length() - 6, blocked.length(), ClickableSpan.class)[0].onClick(notice);
        clickText(ShadowDialog.getLatestDialog(), screen.getString(R.string.verify_send));
        // Confirming the dialog files a friend request to the peer that the server holds as
        // pending, and the app shows a toast saying it was added.
        ChatServerRule.waitFor("the request", () -> "pending".equals(chat.server().friendRequestsTo("13900060402").get(0).get("status")));
        ChatServerRule.waitFor("the toast", () -> ShadowToast.showedToast(screen.getString(R.string.text_have_added)));
    }

    @Test
    public void typingShowsOnTheOtherSide() throws Exception {
        chat.loginAs("13900060501", "Ann");
        Peer bob = new Peer(chat.server(), "13900060502", "Bob");
        ChannelDB channel = befriend(bob, "13900060502");
        ChatActivity screen = open(channel).get();

        // Any text in the field makes the app tell the peer that the user is typing; emptying the
        // field sends the stop.
        screen.chatEt.setText("H");
        ChatServerRule.waitFor("Bob sees Ann typing", () -> bob.pushes("typing:push-start").size() > 0);
        screen.chatEt.setText("");
        ChatServerRule.waitFor("and stopping", () -> bob.pushes("typing:push-stop").size() > 0);

        JSONObject user = new JSONObject().put("user", new JSONObject().put("channelId", channel.getId()));
        bob.emit("typing:start", user);
        // The peer's typing start replaces the title with the typing text; the stop restores the
        // peer's name.
        ChatServerRule.waitFor("Ann sees Bob typing", () -> "对方正在输入……".equals(screen.activityChatTitleTv.getText().toString()));
        bob.emit("typing:stop", user);
        ChatServerRule.waitFor("the title back", () -> "Bob".equals(screen.activityChatTitleTv.getText().toString()));
    }

    @Test
    public void withdrawnMessagesGoNoticesShowAndTextIsCopied() throws Exception {
        chat.loginAs("13900060601", "Ann");
        Peer bob = new Peer(chat.server(), "13900060602", "Bob");
        Peer carl = new Peer(chat.server(), "13900060603", "Carl");
        befriend(bob, "13900060602");
        Map<String, Object> members = new HashMap<>();
        members.put("userIds", java.util.Collections.singletonList(bob.id()));
        // The group is created by an app-side emit with the peer as the only other member; the
        // title lists both names and the count 2.
        appEmit("channel:createGroup", members);
        ChannelDB group = syncChannels(() -> ChannelRepository.getChannels().get(0));
        ChatActivity screen = open(group).get();
        assertEquals("Ann、Bob(2)", screen.activityChatTitleTv.getText().toString());

        // The cid is read from the first item of the send acknowledgement's data array, so the
        // server can withdraw that message later.
        String cid = send(bob, group, "oops").getJSONArray("data").getJSONObject(0).getString("cid");
        send(bob, group, "Hello all");
        ChatServerRule.waitFor("Bob's messages", () -> "Hello all".equals(rowText(screen, screen.messages.size() - 1)));
        int shown = screen.messages.size();
        chat.server().withdrawMessage(cid, "spam");
        // The withdrawn row disappears, so "Hello all" moves up from the last position to shown -
        // 2.
        ChatServerRule.waitFor("the withdrawn message gone", () -> screen.messages.size() == shown - 1);
        assertEquals("Hello all", rowText(screen, shown - 2));

        // Each of the peer's group events adds a notice row at the end: the third user joining,
        // the rename, and the peer leaving.
        bob.emit("channel:addUsers", new JSONObject().put("channelId", group.getId()).put("userIds", new org.json.JSONArray().put(carl.id())));
        ChatServerRule.waitFor("the join notice", () -> rowText(screen, screen.messages.size() - 1).contains("Carl"));
        bob.emit("channel:update", new JSONObject().put("channelId", group.getId()).put("attrs", new JSONObject().put("name", "Trip 100%")));
        ChatServerRule.waitFor("the rename notice", () -> rowText(screen, screen.messages.size() - 1).contains("Trip 100%"));
        bob.emit("channel:removeUsers", new JSONObject().put("channelId", group.getId()).put("userIds", new org.json.JSONArray().put(bob.id())));
        // After the peer leaves, the title shows the new name and a count of 2 again, for the user
        // and the added member.
        ChatServerRule.waitFor("the leave notice", () -> rowText(screen, screen.messages.size() - 1).contains("Bob")
                && screen.activityChatTitleTv.getText().toString().equals("Trip 100%(2)"));

        TextView hello = rowView(screen, shown - 2).findViewById(R.id.content_tv);
        // A long click opens the message's popup; its copy button puts the text on the clipboard.
        hello.performLongClick();
        assertTrue(screen.popupWindow.isShowing());
        Screens.click(screen.copyButton);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello all", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void titleBarAndAvatarsOpenTheDetailScreens() throws Exception {
        chat.loginAs("13900060701", "Ann");
        Peer bob = new Peer(chat.server(), "13900060702", "Bob");
        ChannelDB channel = befriend(bob, "13900060702");
        ChatActivity screen = open(channel).get();
        waitForTheUnreadPage(screen);

        Screens.click(screen.activityChatMore);
        // The title bar's more button opens the one-to-one detail screen for a friend channel and
        // the group detail screen for a group.
        assertEquals(SingleDetailActivity.class.getName(), started(screen));
        send(bob, channel, "Hi");
        type(screen, "Hello");
        ChatServerRule.waitFor("both messages", () -> indexOf(screen, "Hi") >= 0 && indexOf(screen, "Hello") >= 0);
        // The avatar on a received row opens the friend's detail screen; the one on the user's own
        // row opens their own profile.
        Screens.click(rowView(screen, indexOf(screen, "Hi")).findViewById(R.id.avatar));
        assertEquals(FriendDetailActivity.class.getName(), started(screen));
        Screens.click(rowView(screen, indexOf(screen, "Hello")).findViewById(R.id.send_avatar));
        assertEquals(UserInfoActivity.class.getName(), started(screen));

        Map<String, Object> members = new HashMap<>();
        members.put("userIds", java.util.Collections.singletonList(bob.id()));
        appEmit("channel:createGroup", members);
        ChatActivity group = open(syncChannels(() -> ChannelRepository.getChannels().get(0))).get();
        Screens.click(group.activityChatMore);
        assertEquals(GroupDetailActivity.class.getName(), started(group));
    }

    // ---------------------------------------------------------------- helpers

    private static int indexOf(ChatActivity screen, String content) {
        // Position of the first row whose content equals the text exactly, or -1 when there is
        // none.
        for (int i = 0; i < screen.messages.size(); i++) if (content.equals(screen.messages.get(i).getContent())) return i;
        return -1;
    }

    private static String started(Activity from) {
        // Robolectric removes the returned intent from its queue, so successive calls see
        // successive starts.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types the text into the field and sends it with the keyboard's action. */
    private static void type(ChatActivity screen, String text) {
        screen.chatEt.setText(text);
        screen.chatEt.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Runs work the send posted, so it has taken effect when the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view of the dialog that shows this text. */
    private static void clickText(Dialog dialog, String text) {
        List<View> found = new java.util.ArrayList<>();
        // Takes the first view found; a dialog without that text makes get(0) throw.
        dialog.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        Screens.click(found.get(0));
    }

    private List<Map<String, Object>> images(ChannelDB channel) {
        List<Map<String, Object>> images = new java.util.ArrayList<>();
        for (Map<String, Object> m : chat.server().messagesOf(channel.getId())) {
            // Keeps only image messages, leaving out others in the channel such as the friendship
            // message.
            if ("image".equals(m.get("type"))) images.add(m);
        }
        return images;
    }

    private static Bitmap picture(int color) {
        // A 64 x 48 bitmap of one solid colour, so the test pictures differ only by colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static File pictureFile(int color) throws Exception {
        // Written as a PNG into the app's cache directory so a file Uri can point at it.
        File file = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The app's user asks the peer, the peer accepts; the app then syncs its channel list. */
    private ChannelDB befriend(Peer peer, String peerPhone) throws Exception {
        Map<String, Object> request = new HashMap<>();
        request.put("toId", peer.id());
        request.put("message", "hi");
        appEmit("friend:request:send", request);
        // Takes the first request the server holds for that phone, which is this test's only one.
        Object id = chat.server().friendRequestsTo(peerPhone).get(0).get("id");
        peer.emit("friend:request:reply", new JSONObject().put("id", id).put("status", "accept"));
        // The new channel is looked up by the peer's id once the sync has stored it.
        return syncChannels(() -> ChannelRepository.getChannelByUserId(peer.id()));
    }

    /** Syncs the app's channel list as the home screen does and returns the channel looked for. */
    private static ChannelDB syncChannels(java.util.function.Supplier<ChannelDB> lookup) {
        boolean[] synced = {false};
        HashMap<Object, Object> params = new HashMap<>();
        // Sends the repository's last update time, so the server can answer with what changed
        // since then.
        params.put("lastUpdatedAt", ChannelRepository.getLastUpdatedAt());
        // The callback only sets the flag; the wait below keeps the main looper running until it
        // does.
        SocketClient.getInstance().getChannelList(params, callback(synced));
        ChatServerRule.waitFor("the channel list", () -> synced[0]);
        return lookup.get();
    }

    private void appEmit(String event, Map<String, Object> params) {
        boolean[] done = {false};
        SocketClient.getInstance().emit(event, params, callback(done));
        ChatServerRule.waitFor(event, () -> done[0]);
    }

    /**
     * Turns a success reply into a flag for the waits; a failure reply throws an AssertionError
     * carrying the error code.
     */
    private static ResultCallback callback(boolean[] done) {
        return new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                throw new AssertionError(errorCode);
            }
        };
    }

    private static JSONObject send(Peer peer, ChannelDB channel, String text) throws Exception {
        // nanoTime gives each client id a distinct value within the test run.
        return peer.emit("message:send", new JSONObject().put("channelId", channel.getId()).put("content", text)
                .put("cid", "c" + System.nanoTime()));
    }

    private List<MessageDB> serverMessages(ChannelDB channel) {
        Gson gson = new Gson();
        // Round-trips the server's maps through JSON so they come back as MessageDB objects with
        // the same field names.
        return gson.fromJson(gson.toJson(chat.server().messagesOf(channel.getId())),
                new TypeToken<List<MessageDB>>() {}.getType());
    }

    /** The row the list shows at this position (scrolled into view). */
    private static View rowView(ChatActivity screen, int position) {
        RecyclerView list = screen.activityChatRv;
        // Scrolls and idles first; if the list has not been laid out, it is measured and laid out
        // at 480 x 800 by hand, and null is returned when the position still has no view holder.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        if (list.findViewHolderForAdapterPosition(position) == null) { // not laid out yet
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text the list shows in the row at this position. */
    private static String rowText(ChatActivity screen, int position) {
        View row = rowView(screen, position);
        if (row == null) return ""; // not laid out yet: a wait goes on
        // Received, sent and notice rows each show their text in a different view; the first
        // visible one is taken.
        for (int id : new int[]{R.id.content_tv, R.id.send_content_tv, R.id.admin_content_tv}) {
            TextView text = row.findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) return text.getText().toString();
        }
        return "";
    }

    /** Waits until the chat screen's opening has loaded its unread page, so that no row comes in above later. */
    static void waitForTheUnreadPage(ChatActivity screen) {
        ChatServerRule.waitFor("the opening's unread page", () -> screen.unreadIds != null && screen.unreadIds.isEmpty());
    }

    /** Opens the chat screen on the channel the way ChatActivity.start hands it over. */
    private static ActivityController<ChatActivity> open(ChannelDB channel) {
        // The channel travels as JSON under the "channelEntity" extra; setup runs create, start
        // and resume, and the idle lets posted work finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelEntity", new Gson().toJson(channel));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
