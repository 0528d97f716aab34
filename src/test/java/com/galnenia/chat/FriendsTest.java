/*
 * End-to-end tests of the friend features: finding users, the friend detail screen, friend
 * requests, remarks, the blacklist, deleting a friend and searching contacts. Each test runs the
 * real activities under Robolectric against the server that the ChatServerRule field provides,
 * with Peer objects acting as the other users. The helpers set up state on the server directly and
 * then log the app in and sync, or drive screens as a user would: type a keyword and press Enter,
 * wait for the next screen, then look up views by id or by their text. Tests use different phone
 * numbers, so each one's server state is its own.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.chat.ui.activity.add_friend.AddFriendActivity;
import com.galnenia.chat.ui.activity.add_friend.AddFriendSecondActivity;
import com.galnenia.chat.ui.activity.black.BlackActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.check_friend.CheckFriendActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendAvatarActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.ui.activity.friend_setting.FriendSettingActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.new_friend.NewFriendActivity;
import com.galnenia.chat.ui.activity.remark_setting.FriendRemarkSettingActivity;
import com.galnenia.chat.ui.activity.remark_setting.StrangerRemarkSettingActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchContactsActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchMoreFriendsActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchMoreGroupActivity;
import com.galnenia.chat.ui.fragment.contact.ContactFragment;
import com.galnenia.chat.ui.fragment.home.HomeFragment;
import com.galnenia.factory.db.MessageDB;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ChannelHolder;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.util.ChannelRepository;
import app.util.UserUtil;

/**
 * Robolectric runs the activities on the JVM, so each click and screen start happens synchronously
 * on the test's main looper unless a helper waits.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Gives every test a running chat server and the app's login. All the waits go through its
     * static waitFor.
     */
    @Rule
    public ChatServerRule chat = new ChatServerRule();

    /**
     * Reads a TextView's current text as a String. It throws ClassCastException if the id belongs
     * to some other kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the keyword into the search screen and presses Enter. */
    private static void search(AddFriendSecondActivity screen, String keyword) {
        // The search box of the second add-friend screen. The search only starts on the Enter key,
        // so setting the text alone does nothing.
        EditText field = screen.findViewById(R.id.activity_add_friend_et);
        field.setText(keyword);
        // Only ACTION_DOWN is sent, which is enough for the screen to begin the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Waits for the screen to start another and starts that one. */
    private static Activity follow(Activity from) throws Exception {
        // peekNextStartedActivity only looks and leaves the intent queued, so Screens.next can
        // still take it afterwards.
        ChatServerRule.waitFor("a screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from);
    }

    /** The view of the tree showing exactly this text. */
    private static View withText(View root, String text) {
        // Matches the root itself before its children, and only on exact text. Unlike
        // GroupTest.find, it ignores whether the view is shown.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Builds a JSON object from alternating keys and values: json("a", 1, "b", 2) gives
     * {"a":1,"b":2}. Keys must be Strings, and an odd count fails on the missing last value.
     */
    private static JSONObject json(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        // Steps by two, so kv[i] is always a key and kv[i + 1] is its value.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /**
     * Makes the user with this phone (not logged in in the app yet) friends with each peer, as
     * the server does for a user who needs no verification; returns the channel id of each.
     */
    private int[] befriend(String phone, String nickname, Peer... peers) throws Exception {
        // A second socket for the same phone, used only to change this user's profile before the
        // app ever logs in.
        Peer me = new Peer(chat.server(), phone, nickname);
        // With verification off, each peer's request below turns into a friendship at once. That
        // is why no reply step follows.
        me.emit("profile:update", json("contact_verify_required", false));
        int[] ids = new int[peers.length];
        for (int i = 0; i < peers.length; i++) {
            // A request that fails makes the assertion message show the whole reply.
            JSONObject reply = peers[i].emit("friend:request:send", json("toId", me.id(), "message", "hi"));
            assertEquals(reply.toString(), "success", reply.getString("status"));
            // Finds the new direct channel by the peer's user id. If none matches, ids[i] stays 0.
            for (Map<String, Object> c : chat.server().channelsOf(phone)) {
                // The server map may hold numbers of any Number type, so intValue keeps the
                // comparison independent of that.
                if (peers[i].user.get("id").equals(c.get("user_id"))) ids[i] = ((Number) c.get("id")).intValue();
            }
        }
        // Turns verification back on, so later requests to this user wait for a reply as usual.
        me.emit("profile:update", json("contact_verify_required", true));
        me.close();
        return ids;
    }

    /** Logs the app in and loads the channel list as the app does after login. */
    private void loginAndSync(String phone, String nickname) {
        chat.loginAs(phone, nickname);
        boolean[] done = new boolean[1];
        HashMap<Object, Object> params = new HashMap<>();
        // An empty lastUpdatedAt asks for the list from the start, where GroupTest.sync passes the
        // stored time.
        params.put("lastUpdatedAt", "");
        SocketClient.getInstance().getChannelList(params, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failed sync turns into a test failure carrying the server's message.
                throw new AssertionError(errorMsg);
            }
        });
        // The callback arrives later, so the test waits for the flag before any screen reads the
        // local channels.
        ChatServerRule.waitFor("the channel list", () -> done[0]);
    }

    /**
     * Looks up a channel by id in the server's list for this phone, or returns null once it is
     * gone. Deletion tests rely on that null.
     */
    private Map<String, Object> serverChannel(String phone, int id) {
        for (Map<String, Object> c : chat.server().channelsOf(phone)) {
            if (((Number) c.get("id")).intValue() == id) return c;
        }
        return null;
    }

    /**
     * Checks that one user is found by uid, by full phone and by a part of the nickname ("obb" in
     * "Bobby"). Searching one's own phone gives a dialog, and an unknown keyword shows the empty
     * text.
     */
    @Test
    public void findAUserByUidPhoneOrNameAndSeeOneselfAndNothing() throws Exception {
        chat.loginAs("13870000001", "Ann");
        Peer bob = new Peer(chat.server(), "13870000002", "Bobby");
        Activity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        TextView uid = add.findViewById(R.id.add_friend_my_uid_tv);
        assertTrue(uid.getText().toString().endsWith(UserUtil.getUid()));
        // A long press copies the uid. The toast and the clipboard's first item both confirm it.
        uid.performLongClick();
        assertEquals(add.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserUtil.getUid(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(add.findViewById(R.id.next_tv));
        AddFriendSecondActivity find = (AddFriendSecondActivity) Screens.next(add);
        // Each key reuses the same search screen, so every pass starts a new detail screen from
        // it.
        for (String key : new String[]{(String) bob.user.get("uid"), "13870000002", "obb"}) {
            search(find, key);
            Activity detail = follow(find);
            assertEquals(FriendDetailActivity.class, detail.getClass());
            assertEquals("Bobby", text(detail, R.id.activity_friend_detail_name_tv));
        }

        // The app user's own phone opens no detail. A dialog shows instead.
        search(find, "13870000001");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        search(find, "nobody-like-this");
        View empty = find.findViewById(R.id.add_second_empty_tv);
        // The empty result comes after a server round trip, hence the wait rather than a direct
        // check.
        ChatServerRule.waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        bob.close();
    }

    @Test
    public void friendDetailShowsTheFriendAndLeadsToChatSettingsAndAvatar() throws Exception {
        Peer bob = new Peer(chat.server(), "13870000012", "Bob");
        Peer eve = new Peer(chat.server(), "13870000013", "Eve");
        // Setting a gender lets the detail screen show a sex icon for Bob.
        bob.emit("profile:update", json("gender", "female"));
        int channel = befriend("13870000011", "Ann", bob)[0];
        Peer ann = new Peer(chat.server(), "13870000011", "Ann");
        // Ann sets a memo alias and phone on the channel before the app logs in, so the sync
        // brings them along.
        ann.emit("friend:update", json("channelId", channel, "attrs", json("memo_alias", "Bro", "memo_phone", "555")));
        ann.close();
        loginAndSync("13870000011", "Ann");

        // The search screen is started on its own here; it needs no AddFriendActivity before it.
        AddFriendSecondActivity find = Robolectric.buildActivity(AddFriendSecondActivity.class).setup().get();
        search(find, "Bro"); // a friend is found locally, by alias
        Activity detail = follow(find);
        assertEquals("Bro", text(detail, R.id.activity_friend_detail_name_tv));
        assertTrue(text(detail, R.id.activity_friend_detail_nickname_tv).endsWith("Bob"));
        assertTrue(text(detail, R.id.activity_friend_detail_id_tv).endsWith((String) bob.user.get("uid")));
        assertEquals("555", text(detail, R.id.activity_friend_detail_telephone_tv));
        // Only checks that some drawable was set; which icon appears is not tested.
        assertNotNull(((android.widget.ImageView) detail.findViewById(R.id.activity_friend_detail_sex_iv)).getDrawable());
        // For a friend the add button is hidden, while for a stranger the send-message row is
        // hidden instead (checked below).
        assertEquals(View.GONE, detail.findViewById(R.id.activity_friend_detail_add_tv).getVisibility());

        Screens.click(detail.findViewById(R.id.activity_friend_detail_more_iv));
        assertEquals(FriendSettingActivity.class, Screens.next(detail).getClass());
        Screens.click(detail.findViewById(R.id.activity_friend_detail_avatar_iv));
        assertEquals(FriendAvatarActivity.class, Screens.next(detail).getClass());
        Screens.click(detail.findViewById(R.id.activity_friend_detail_send_msg_ll));
        assertEquals(ChatActivity.class, Screens.next(detail).getClass());

        search(find, "13870000013"); // a stranger: only the add button
        Activity stranger = follow(find);
        assertEquals("Eve", text(stranger, R.id.activity_friend_detail_name_tv));
        assertEquals(View.GONE, stranger.findViewById(R.id.activity_friend_detail_send_msg_ll).getVisibility());
        Screens.click(stranger.findViewById(R.id.activity_friend_detail_add_tv));
        Activity check = Screens.next(stranger);
        assertEquals(CheckFriendActivity.class, check.getClass());
        // The back control finishes the detail screen; the started CheckFriendActivity does not
        // keep it open.
        Screens.click(stranger.findViewById(R.id.activity_friend_detail_back));
        assertTrue(stranger.isFinishing());
        bob.close();
        eve.close();
    }

    @Test
    public void aRequestCarriesMessageAndAliasAndTheReceiverSeesIt() throws Exception {
        // A remark set on a stranger before the request is kept and ends up as the new channel's
        // alias after acceptance.
        chat.loginAs("13870000021", "Ann");
        Peer bob = new Peer(chat.server(), "13870000022", "Bob");
        AddFriendSecondActivity find = Robolectric.buildActivity(AddFriendSecondActivity.class).setup().get();
        search(find, "13870000022");
        Activity detail = follow(find);
        // For a stranger the remark button opens StrangerRemarkSettingActivity; for a friend it
        // opens FriendRemarkSettingActivity (see the remark test below).
        Screens.click(detail.findViewById(R.id.activity_friend_detail_set_remark_tv));
        Activity remark = Screens.next(detail);
        assertEquals(StrangerRemarkSettingActivity.class, remark.getClass());
        ((EditText) remark.findViewById(R.id.friend_remark_setting_remark_et)).setText("Bro");
        Screens.click(remark.findViewById(R.id.friend_remark_setting_commit_tv));
        assertTrue(remark.isFinishing());
        // The detail title switches to the remark at once, before any friend exists.
        assertEquals("Bro", text(detail, R.id.activity_friend_detail_name_tv));

        Screens.click(detail.findViewById(R.id.activity_friend_detail_add_tv));
        Activity check = Screens.next(detail);
        ((EditText) check.findViewById(R.id.friendCheckEt)).setText("Hello Bob");
        Screens.click(check.findViewById(R.id.friendCheckSubmit));
        // The check screen finishes only once the server has answered, so the server's request
        // list is read after that.
        ChatServerRule.waitFor("the request sent", check::isFinishing);
        List<Map<String, Object>> requests = chat.server().friendRequestsTo("13870000022");
        assertEquals("Hello Bob", requests.get(0).get("message"));
        // Exactly one addNew push, so Bob saw this request once.
        ChatServerRule.waitFor("the push to Bob", () -> bob.pushes("friend:request:push-addNew").size() == 1);
        bob.emit("friend:request:reply", json("id", requests.get(0).get("id"), "status", "accept"));
        // Bob's accept creates Ann's channel, which is the first one on her server list, with the
        // alias from the stranger remark.
        assertEquals("Bro", chat.server().channelsOf("13870000021").get(0).get("memo_alias"));

        // the other way: a request to the app user shows on the badge and in the new friends list
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar's third child is a group whose second child is the contacts tab.
        Screens.click(((ViewGroup) main.mainBottomBar.getChildAt(2)).getChildAt(1)); // the contacts tab
        Peer carl = new Peer(chat.server(), "13870000023", "Carl");
        carl.emit("friend:request:send", json("toId", UserUtil.getId(), "message", "I am Carl"));
        ContactFragment contacts = (ContactFragment) main.fragments.get(1);
        // The badge counts pending requests to the app user. Carl's is the only one, since Bob's
        // request went the other way and is already accepted.
        ChatServerRule.waitFor("the badge", () -> "1".equals(contacts.headerViewHolder.mNewFriendNum.getText().toString()));
        Screens.click(contacts.headerViewHolder.mVerify_ll);
        Activity newFriends = Screens.next(main);
        assertEquals(NewFriendActivity.class, newFriends.getClass());
        RecyclerView list = newFriends.findViewById(R.id.recycler_view);
        // Two items: the time-section header and Carl's row.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(withText(list, "近三天"));
        assertNotNull(withText(list, "Carl"));
        assertNotNull(withText(list, "I am Carl"));
        bob.close();
        carl.close();
    }

    @Test
    public void acceptingMakesFriendsOnBothSidesAndRefusingDropsTheRequest() throws Exception {
        // MainActivity is started before the requests arrive, so its home list must pick up the
        // new channel by itself.
        chat.loginAs("13870000031", "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Peer bob = new Peer(chat.server(), "13870000032", "Bob");
        Peer carl = new Peer(chat.server(), "13870000033", "Carl");
        bob.emit("friend:request:send", json("toId", UserUtil.getId(), "message", "I am Bob"));
        carl.emit("friend:request:send", json("toId", UserUtil.getId(), "message", "I am Carl"));
        // Both requests must be stored locally before the new-friends screen reads them.
        ChatServerRule.waitFor("the requests", () -> ChannelRepository.getFriendRequests(false).size() == 2);

        NewFriendActivity screen = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A RecyclerView creates no child views until it is measured and laid out. The 480×1600
        // box holds the header and both rows. Child 0 is the header, child 1 Carl and child 2 Bob.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // under the header the newest (Carl) first, then Bob
        View carlRow = list.getChildAt(1);
        assertNotNull(withText(list.getChildAt(2), "Bob"));
        // The status button on Bob's row accepts his request.
        Screens.click(list.getChildAt(2).findViewById(R.id.status));
        // Laying out again on each poll rebinds the row, so the accepted state becomes visible in
        // the view tree.
        ChatServerRule.waitFor("the accepted row", () -> {
            list.layout(0, 0, 480, 1600);
            return list.getChildAt(2).findViewById(R.id.condition).getVisibility() == View.VISIBLE;
        });
        ChatServerRule.waitFor("the new channel pushed to Bob", () -> bob.pushes("channel:push-addNew").size() == 1);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // A direct channel has type "d". The home fragment must list one for Bob.
        ChatServerRule.waitFor("the channel on the home list", () -> home.channels.stream()
                .anyMatch(c -> c.getUser_id() == bob.id() && "d".equals(c.getType())));
        // Exactly one local channel: Bob's. Carl is not accepted yet.
        assertEquals(1, ChannelRepository.getChannels(false).size());

        // carlRow was taken before the re-layouts and still shows Carl's row, as the assertion on
        // the opened detail checks.
        Screens.click(carlRow.findViewById(R.id.see_particular));
        assertEquals("Carl", text(Screens.next(screen), R.id.activity_friend_detail_name_tv));
        // Clicking the row itself refuses the request. Afterwards only the header and Bob's row
        // are left.
        Screens.click(carlRow.findViewById(R.id.request_layout));
        ChatServerRule.waitFor("the refused row gone", () -> list.getAdapter().getItemCount() == 2);
        // A refused request stays on the server, marked "deleted" rather than removed.
        assertEquals("deleted", chat.server().friendRequestsTo("13870000031").get(0).get("status"));
        bob.close();
        carl.close();
    }

    /** Opens the detail of a friend as the user does: a search by name finds the friend locally. */
    private static Activity openDetail(String name) throws Exception {
        // Works only for friends already synced into the local channels, since the search finds
        // them without asking the server.
        AddFriendSecondActivity find = Robolectric.buildActivity(AddFriendSecondActivity.class).setup().get();
        search(find, name);
        return follow(find);
    }

    @Test
    public void aRemarkIsSavedOnTheServerAndTheDetailFollows() throws Exception {
        // Unlike a stranger's remark, a friend's remark also saves a phone, and the server stores
        // both on the channel.
        Peer bob = new Peer(chat.server(), "13870000042", "Bob");
        int channel = befriend("13870000041", "Ann", bob)[0];
        loginAndSync("13870000041", "Ann");
        Activity detail = openDetail("Bob");
        Screens.click(detail.findViewById(R.id.activity_friend_detail_set_remark_tv));
        Activity remark = Screens.next(detail);
        assertEquals(FriendRemarkSettingActivity.class, remark.getClass());
        ((EditText) remark.findViewById(R.id.friend_remark_setting_remark_et)).setText("Bro");
        ((EditText) remark.findViewById(R.id.friend_remark_setting_telephone_et)).setText("555");
        Screens.click(remark.findViewById(R.id.friend_remark_setting_commit_tv));
        ChatServerRule.waitFor("the detail following", () -> "Bro".equals(text(detail, R.id.activity_friend_detail_name_tv)));
        assertEquals("555", text(detail, R.id.activity_friend_detail_telephone_tv));
        assertEquals("Bro", serverChannel("13870000041", channel).get("memo_alias"));
        assertEquals("555", serverChannel("13870000041", channel).get("memo_phone"));
        // The lower-case keyword still finds the alias "Bro", so the local friend search ignores
        // case.
        assertEquals("Bro", SearchContactsActivity.searchFriends("bro").get(0).getMemo_alias());
        bob.close();
    }

    @Test
    public void blacklistingListsTheFriendAndDeletingRemovesTheChannel() throws Exception {
        Peer bob = new Peer(chat.server(), "13870000052", "Bob");
        int channel = befriend("13870000051", "Ann", bob)[0];
        loginAndSync("13870000051", "Ann");
        // A stored message for the channel, so the delete below can be shown to remove the
        // friend's history too.
        MessageDB message = new MessageDB();
        message.setCid("c-13870000051");
        message.setChannel_id(channel);
        message.setType("text");
        message.setContent("hello");
        ChannelRepository.saveMessage(message);

        Activity detail = openDetail("Bob");
        Screens.click(detail.findViewById(R.id.activity_friend_detail_more_iv));
        Activity settings = Screens.next(detail);
        // The blacklist switch sets the flag both locally and on the server's channel.
        Screens.click(settings.findViewById(R.id.activity_setting_black_switch));
        ChatServerRule.waitFor("the blacklist", () -> ChannelRepository.getChannel(channel).isBlacklisted());
        assertEquals(true, serverChannel("13870000051", channel).get("blacklisted"));

        // Laying out as before makes the rows exist, so the first row can be clicked.
        BlackActivity black = Robolectric.buildActivity(BlackActivity.class).setup().get();
        RecyclerView list = black.findViewById(R.id.activity_black_rv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals(1, list.getAdapter().getItemCount());
        // Posting a change of the same channel must leave one row. An update must not add a second
        // entry for it.
        EventBus.getDefault().post(new ChannelHolder(ChannelRepository.getChannel(channel))); // a change to the channel
        assertEquals(1, list.getAdapter().getItemCount());
        // The detail opened from the blacklist shows the blacklist tip.
        Screens.click(list.getChildAt(0));
        Activity blackDetail = Screens.next(black);
        assertEquals(View.VISIBLE, blackDetail.findViewById(R.id.activity_friend_detail_black_tip_tv).getVisibility());
        // The add button of the blacklist screen opens the search screen, where searching by uid
        // still finds Bob.
        Screens.click(black.findViewById(R.id.activity_black_add));
        AddFriendSecondActivity find = (AddFriendSecondActivity) Screens.next(black);
        search(find, (String) bob.user.get("uid"));
        assertEquals("Bob", text(follow(find), R.id.activity_friend_detail_name_tv));

        // The delete button on the still-open settings screen opens a sheet. The option is matched
        // by its string, not by an id.
        Screens.click(settings.findViewById(R.id.activity_friend_setting_delete_tv));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.click(withText(sheet.getWindow().getDecorView(), settings.getString(R.string.delete_contact)));
        ChatServerRule.waitFor("the screens closed", () -> settings.isFinishing() && detail.isFinishing());
        assertNull(serverChannel("13870000051", channel));
        assertTrue(ChannelRepository.getChannels(true).isEmpty());
        // Deleting the friend also clears the messages stored locally for that channel.
        assertTrue(ChannelRepository.getMessages(channel, 0, 15).isEmpty());
        bob.close();
    }

    @Test
    public void contactSearchFindsFriendsAndGroupsAsTheUserTypes() throws Exception {
        Peer[] pals = new Peer[4];
        // Phones run 13870000062 to 13870000065, and the nicknames Pal0 to Pal3.
        for (int i = 0; i < 4; i++) pals[i] = new Peer(chat.server(), "1387000006" + (i + 2), "Pal" + i);
        int[] channels = befriend("13870000061", "Ann", pals);
        int ann = ((Number) chat.server().userByPhone("13870000061").get("id")).intValue();
        // Each pal creates a group with Ann, so she ends up in four groups and has four friends.
        for (Peer pal : pals) pal.emit("channel:createGroup", json("userIds", new JSONArray().put(ann)));
        Peer me = new Peer(chat.server(), "13870000061", "Ann");
        // Only the first pal gets the alias "Zed", so "ze" matches just one friend and no group.
        me.emit("friend:update", json("channelId", channels[0], "attrs", json("memo_alias", "Zed")));
        me.close();
        loginAndSync("13870000061", "Ann");

        SearchContactsActivity search = Robolectric.buildActivity(SearchContactsActivity.class).setup().get();
        EditText field = search.findViewById(R.id.search_et);
        field.setText("ze");
        ListView friends = search.findViewById(R.id.friends_lv);
        // Results show as soon as the text changes, with no Enter needed, unlike the add-friend
        // search.
        assertEquals(1, friends.getAdapter().getCount());
        assertEquals(View.GONE, search.findViewById(R.id.groups_list).getVisibility());
        friends.performItemClick(friends.getAdapter().getView(0, null, friends), 0, 0);
        Activity detail = Screens.next(search);
        assertEquals("Zed", text(detail, R.id.activity_friend_detail_name_tv));

        field.setText("pal");
        ListView groups = search.findViewById(R.id.groups_lv);
        // The first screen lists three friends and three groups, while the "more" screens below
        // wait for all four.
        assertEquals(3, friends.getAdapter().getCount());
        assertEquals(3, groups.getAdapter().getCount());
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        assertEquals(ChatActivity.class, Screens.next(search).getClass());

        // The "more" buttons stay on the search screen. Each starts its own full list.
        Screens.click(search.findViewById(R.id.more_contacts));
        Activity moreFriends = Screens.next(search);
        assertEquals(SearchMoreFriendsActivity.class, moreFriends.getClass());
        ListView all = moreFriends.findViewById(R.id.friend_list_view);
        ChatServerRule.waitFor("all friends", () -> all.getAdapter() != null && all.getAdapter().getCount() == 4);
        Screens.click(search.findViewById(R.id.more_groups));
        Activity moreGroups = Screens.next(search);
        assertEquals(SearchMoreGroupActivity.class, moreGroups.getClass());
        ListView allGroups = moreGroups.findViewById(R.id.search_more_group_layout_results_lv);
        ChatServerRule.waitFor("all groups", () -> allGroups.getAdapter() != null && allGroups.getAdapter().getCount() == 4);
        // A separately built screen taken through destroy, so the check concerns only the end of
        // its lifecycle.
        SearchMoreFriendsActivity closed = Robolectric.buildActivity(SearchMoreFriendsActivity.class).setup().destroy().get();
        assertTrue(closed.executor.isShutdown()); // its search threads end with the screen
        for (Peer pal : pals) pal.close();
    }
}
