/*
 * Tests the main screen's three tabs against ChatServerRule's server. The tabs are the home list
 * at index 0, contacts at 1 and the user's own page at 2. Peer clients on other accounts make
 * friends, send messages, build groups and send requests, so the app sees them by sync or by push.
 * befriend returns the new channel id from the push the accepting side receives. Every screen
 * built by startMain is kept in started, so closeMainScreens can end it after the test.
 * waitForTheStartSyncs counts UnreadCountChangedEvent posts, and row lays out the RecyclerView
 * off-screen to reach one bound row.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.chat.ui.activity.add_friend.AddFriendActivity;
import com.galnenia.chat.ui.activity.add_friend.AddFriendSecondActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.create_group.CreateGroupActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.ui.activity.group_list.GroupListActivity;
import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.setting.SettingActivity;
import com.galnenia.chat.ui.activity.user_info.UserInfoActivity;
import com.galnenia.chat.ui.activity.new_friend.NewFriendActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchContactsActivity;
import com.galnenia.chat.ui.fragment.contact.ContactFragment;
import com.galnenia.chat.ui.fragment.home.HomeFragment;
import com.galnenia.chat.widget.SideBar;
import com.galnenia.factory.db.MessageDB;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.UnreadCountChangedEvent;
import app.util.ChannelRepository;
import app.util.UserUtil;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    /** Makes the two users friends: from asks, to accepts; returns their channel id. */
    private static int befriend(Peer from, Peer to) throws Exception {
        // Counts the channel pushes the receiver already has. The loop then waits for one more,
        // and index known picks exactly it: with 1 earlier push, it waits for 2 and reads get(1).
        int known = to.pushes("channel:push-addNew").size();
        JSONObject sent = from.emit("friend:request:send", new JSONObject().put("toId", to.id()).put("message", "hi"));
        // The request id is read from the first element of the reply's data array, and the
        // receiver then accepts that request.
        int requestId = sent.getJSONArray("data").getJSONObject(0).getInt("id");
        to.emit("friend:request:reply", new JSONObject().put("id", requestId).put("status", "accept"));
        while (to.pushes("channel:push-addNew").size() == known) Thread.sleep(20);
        // The new channel's id comes from the channel object inside the accept's push.
        return to.pushes("channel:push-addNew").get(known).getJSONObject("channel").getInt("id");
    }

    private static void send(Peer peer, int channelId, String text) throws Exception {
        // The cid is "c-" plus the text, so later steps can find or withdraw a message by its
        // text, as with "c-second".
        peer.emit("message:send", new JSONObject().put("channelId", channelId).put("cid", "c-" + text).put("content", text));
    }

    /** Counts the home list's ended syncs: each one ends by posting an UnreadCountChangedEvent. */
    public static class SyncEnds {
        int count;

        @Subscribe
        public void onUnreadCountChanged(UnreadCountChangedEvent event) {
            // Each post counts one ended sync, and waitForTheStartSyncs compares the total with 2.
            count++;
        }
    }

    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity startMain() {
        // setup() takes the activity through create, start and resume, so it is live and its
        // fragments are attached on return.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /** The main screens of a test go away with it, as the system would end them. */
    @After
    public void closeMainScreens() {
        for (ActivityController<MainActivity> c : started) {
            // Screens that are already destroyed are skipped. The first test calls this method
            // mid-test and it runs again after the test, so without the check those screens would
            // be destroyed twice.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /**
     * Starts a main screen and waits until both syncs of its cold start (one after each session resume)
     * have ended on the home list, so that no later step meets a sync under way: a push whose message
     * the sync's reply already counts as unread, or a header the sync's end takes away.
     */
    static MainActivity waitForTheStartSyncs(Supplier<MainActivity> start) {
        SyncEnds syncs = new SyncEnds();
        // Registers before the screen starts, so a sync that ends during start is still counted.
        EventBus.getDefault().register(syncs);
        MainActivity main = start.get();
        ChatServerRule.waitFor("the start's syncs", () -> syncs.count == 2);
        // Unregisters at once, so later syncs in the test do not raise a stale counter.
        EventBus.getDefault().unregister(syncs);
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        // The home list is the first entry of the activity's fragments.
        return (HomeFragment) main.fragments.get(0);
    }

    static View row(HomeFragment home, int position) {
        RecyclerView list = home.mRecyclerView;
        // The list is measured and laid out at 1080 by 1920, so it binds view holders without a
        // window. findViewHolderForAdapterPosition returns only holders that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Adds the header count, so position 0 is the first conversation and not a header. When
        // nothing is bound at that position, for example in a list too short, the result is null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + home.adapter.getHeaderLayoutCount());
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        // A null row gives null text, so conditions such as "first".equals(text(...)) stay false
        // while waiting instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsSyncedConversationsNewestFirstAndOpensThem() throws Exception {
        chat.loginAs("13900000500", "Ned");
        MainActivity lonely = startMain();
        HomeFragment empty = home(lonely);
        // A user with no conversations gets one footer. With no items, row(empty, 0) returns that
        // footer, and its first child starts the add-friend screen.
        ChatServerRule.waitFor("the empty footer", () -> empty.adapter.getFooterLayoutCount() == 1);
        Screens.click(((ViewGroup) row(empty, 0)).getChildAt(0));
        assertEquals(AddFriendSecondActivity.class.getName(), shadowOf(lonely).getNextStartedActivity().getComponent().getClassName());
        // Ends the lonely screen before another account logs in. The @After pass later skips it
        // because it is already destroyed.
        closeMainScreens();

        Peer me = new Peer(chat.server(), "13900000501", "Mia");
        Peer bob = new Peer(chat.server(), "13900000502", "Bob");
        Peer carl = new Peer(chat.server(), "13900000503", "Carl");
        int bobChannel = befriend(bob, me);
        int carlChannel = befriend(carl, me);
        me.close();
        chat.loginAs("13900000501", "Mia");
        // All three messages are sent before the main screen starts, so the home list learns them
        // by its start sync. Carl's two messages are the newest, which puts Carl first with a
        // badge of 2.
        send(bob, bobChannel, "hello from Bob");
        send(carl, carlChannel, "hi from Carl");
        send(carl, carlChannel, "are you there?");

        MainActivity main = startMain();
        HomeFragment home = home(main);
        // Waits until the sync has stored both conversations.
        ChatServerRule.waitFor("the synced list", () -> home.channels.size() == 2);
        View first = row(home, 0);
        assertEquals("Carl", text(first, R.id.channel_name));
        assertEquals("are you there?", text(first, R.id.last_message));
        assertEquals("2", text(first, R.id.badge));
        assertFalse(text(first, R.id.message_time).isEmpty());
        assertNotNull(((ImageView) first.findViewById(R.id.channel_avatar)).getDrawable()); // Carl has no avatar
        assertEquals("Bob", text(row(home, 1), R.id.channel_name));

        Screens.click(first.findViewById(R.id.child_ll));
        Activity chatScreen = Screens.next(main);
        assertEquals(ChatActivity.class, chatScreen.getClass());
        // Opening the conversation clears its unread count in the repository.
        assertEquals(0, ChannelRepository.getChannel(carlChannel).getUnread_msg_count());

        // Deleting Bob's row is checked without waiting, so it removes the row from the list and
        // the channel from the repository on the same call.
        Screens.click(row(home, 1).findViewById(R.id.child_delete_ll));
        assertEquals(1, home.channels.size());
        assertFalse(ChannelRepository.channelExists(bobChannel));

        Screens.click(home.homeAddIv);
        Screens.click(home.popupView.findViewById(R.id.add_account_tv));
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(1100);
        Screens.click(home.homeAddIv);
        Screens.click(home.popupView.findViewById(R.id.add_group_tv));
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bob.close();
        carl.close();
    }

    @Test
    public void serverPushesUpdateTheHomeListLive() throws Exception {
        Peer me = new Peer(chat.server(), "13900000511", "Mia");
        Peer bob = new Peer(chat.server(), "13900000512", "Bob");
        Peer carl = new Peer(chat.server(), "13900000513", "Carl");
        Peer dan = new Peer(chat.server(), "13900000514", "Dan");
        int bobChannel = befriend(bob, me);
        befriend(carl, me);
        me.close();
        chat.loginAs("13900000511", "Mia");
        // Waits out both start syncs, so Bob's push below meets no sync under way and the badge
        // reads 1.
        MainActivity main = waitForTheStartSyncs(this::startMain);
        HomeFragment home = home(main);
        ChatServerRule.waitFor("the synced friends", () -> ChannelRepository.getFriends(false).size() == 2);

        send(bob, bobChannel, "first");
        ChatServerRule.waitFor("Bob's message on top", () -> "first".equals(text(row(home, 0), R.id.last_message)));
        assertEquals("Bob", text(row(home, 0), R.id.channel_name));
        assertEquals("1", text(row(home, 0), R.id.badge));
        // The home tab's badge shows the total unread count, which is 1 here.
        assertEquals("1", tabBadge(main, 0).getText().toString());

        Screens.click(row(home, 0).findViewById(R.id.child_ll));
        Activity chatScreen = Screens.next(main);
        ChatTest.waitForTheUnreadPage((ChatActivity) chatScreen); // "first" is stored before "second" is withdrawn
        send(bob, bobChannel, "second");
        // Waits until "second" is both stored under its cid and shown as the preview, so the
        // withdrawal below has something to act on.
        ChatServerRule.waitFor("the second message", () -> ChannelRepository.getMessageByCid("c-second") != null
                && "second".equals(text(row(home, 0), R.id.last_message)));
        chatScreen.finish();
        // Withdrawing the latest message makes the preview fall back to the message before it,
        // "first".
        chat.server().withdrawMessage("c-second", "spam");
        ChatServerRule.waitFor("the preview before it", () -> "first".equals(text(row(home, 0), R.id.last_message)));

        // Carl creates a group with Mia and Bob, and the group id comes from the reply's first
        // data element.
        JSONObject group = carl.emit("channel:createGroup", new JSONObject().put("userIds", new JSONArray().put(me.id()).put(bob.id())));
        int groupId = group.getJSONArray("data").getJSONObject(0).getInt("id");
        ChatServerRule.waitFor("the new group", () -> home.channels.get(0).getId() == groupId);
        // The expected notice is built from string resources: Carl quoted, the invite text, the
        // word for the user, the separator, Bob quoted, then the join suffix.
        String joined = "\"Carl\"" + main.getString(R.string.notice_invited) + main.getString(R.string.operator_you)
                + "、\"Bob\"" + main.getString(R.string.notice_join_suffix);
        ChatServerRule.waitFor("the group's notice", () -> joined.equals(text(row(home, 0), R.id.last_message)));
        carl.emit("channel:update", new JSONObject().put("channelId", groupId).put("attrs", new JSONObject().put("name", "Hikers")));
        ChatServerRule.waitFor("the new name", () -> "Hikers".equals(text(row(home, 0), R.id.channel_name)));
        carl.emit("channel:addUsers", new JSONObject().put("channelId", groupId).put("userIds", new JSONArray().put(dan.id())));
        // Adding Dan takes the group from three members to four, and removing him takes it back to
        // three.
        ChatServerRule.waitFor("four members", () -> ChannelRepository.getChannel(groupId).getMember_count() == 4);
        carl.emit("channel:removeUsers", new JSONObject().put("channelId", groupId).put("userIds", new JSONArray().put(dan.id())));
        ChatServerRule.waitFor("three members", () -> ChannelRepository.getChannel(groupId).getMember_count() == 3);

        JSONObject request = dan.emit("friend:request:send", new JSONObject().put("toId", me.id()).put("message", "hi"));
        // The reply goes over the app's own connection, so Mia accepts Dan's request. Dan's new
        // channel then rises to the top with its notice.
        GroupTest.appEmit("friend:request:reply", java.util.Map.of("id", request.getJSONArray("data").getJSONObject(0).getInt("id"), "status", "accept"));
        ChatServerRule.waitFor("the friend's notice", () -> "Dan".equals(text(row(home, 0), R.id.channel_name))
                && "\"Mia通过了好友请求\"".equals(text(row(home, 0), R.id.last_message)));

        // Dropping Mia's server connections switches the title to the connecting text.
        chat.server().dropConnections("13900000511");
        ChatServerRule.waitFor("the lost connection", () -> main.getString(R.string.activity_connecting).equals(home.homeTitleTv.getText().toString()));
        // Moves the main looper 3 seconds ahead, running the tasks posted up to then, before
        // waiting for the home title to return.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ChatServerRule.waitFor("the connection back", () -> main.getString(R.string.activity_home).equals(home.homeTitleTv.getText().toString()));
        bob.close();
        carl.close();
        dan.close();
    }

    @Test
    public void aHomeListRemovedBeforeItsSyncEndsLeavesNothingWaiting() throws Exception {
        Peer me = new Peer(chat.server(), "13900000560", "Mia");
        Peer bob = new Peer(chat.server(), "13900000561", "Bob");
        int bobChannel = befriend(bob, me);
        me.close();
        chat.loginAs("13900000560", "Mia");
        MessageDB unsent = new MessageDB(); // goes out once the sync has ended
        unsent.setCid("c-unsent");
        unsent.setChannel_id(bobChannel);
        unsent.setType("text");
        unsent.setContent("unsent");
        unsent.setSending(true);
        // The message is stored as still sending in Bob's channel before the screen starts.
        ChannelRepository.saveMessage(unsent);
        synchronized (chat.server()) { // it answers the sync only once the home list is gone
            MainActivity main = startMain();
            // commitNow removes the home list synchronously, while the held lock still keeps back
            // the sync's reply.
            main.getSupportFragmentManager().beginTransaction().remove(home(main)).commitNow();
        }
        // The unsent message reaching the server shows that the sync has ended.
        ChatServerRule.waitFor("the sync's end", () -> chat.server().messagesOf(bobChannel).toString().contains("unsent"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the looper has run a second ahead, nothing Screens.queued reports may name
        // HomeFragment.
        assertFalse(Screens.queued().contains("HomeFragment"));
        bob.close();
    }

    @Test
    public void contactsListFriendsByLetterAndLeadToTheirScreens() throws Exception {
        Peer me = new Peer(chat.server(), "13900000520", "Mia");
        // The names are in no order, so the alphabetical order checked below must come from the
        // contacts list itself.
        String[] names = {"Hana", "Bob", "Gus", "Amy", "Finn", "Cora", "Ella", "Dora"};
        for (int i = 0; i < names.length; i++) {
            // Gives phones 13900000521 to 13900000528, one per name.
            Peer friend = new Peer(chat.server(), "1390000052" + (i + 1), names[i]);
            befriend(friend, me);
            // Each friend's connection closes once the friendship stands.
            friend.close();
        }
        me.close();
        chat.loginAs("13900000520", "Mia");
        MainActivity main = startMain();
        ChatServerRule.waitFor("the friends", () -> ChannelRepository.getFriends(false).size() == 8);
        Screens.click(tab(main, 1));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ContactFragment contacts = (ContactFragment) main.fragments.get(1);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < contacts.adapter.getCount(); i++) order.append(contacts.adapter.channels.get(i).getNickname()).append(' ');
        assertEquals("Amy Bob Cora Dora Ella Finn Gus Hana ", order.toString());
        // The header for position 3, Dora, carries the letter "D".
        assertEquals("D", ((TextView) contacts.adapter.getHeaderView(3, null, contacts.mListView).findViewById(R.id.header)).getText().toString());

        SideBar bar = contacts.mSideBar;
        // Places y at the middle of the third letter slot, 2.5 slot heights down, where each slot
        // is the bar height divided by the letter count.
        float y = bar.getHeight() * 2.5f / SideBar.LETTERS.length; // "C"
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListView list = contacts.mListView.getWrappedList();
        // The first visible row, minus the list headers, is Cora, the first friend under "C".
        assertEquals("Cora", contacts.adapter.channels.get(list.getFirstVisiblePosition() - list.getHeaderViewsCount()).getNickname());

        Peer ivy = new Peer(chat.server(), "13900000529", "Ivy");
        // Ivy's request targets Mia's id, read from the server's user record as a Number.
        ivy.emit("friend:request:send", new JSONObject().put("toId", ((Number) chat.server().userByPhone("13900000520").get("id")).intValue()).put("message", "hi"));
        // The pending request shows as 1 both in the contacts header and on the contacts tab.
        ChatServerRule.waitFor("the request badge", () -> "1".equals(contacts.headerViewHolder.mNewFriendNum.getText().toString()));
        assertEquals("1", tabBadge(main, 1).getText().toString());
        ivy.close();

        Screens.click(contacts.headerViewHolder.mSearch_title);
        assertEquals(SearchContactsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(contacts.headerViewHolder.mVerify_ll);
        assertEquals(NewFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(contacts.headerViewHolder.mGroup_ll);
        assertEquals(GroupListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(list.getChildAt(0).findViewById(R.id.channel_item_layout));
        assertEquals(FriendDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheContactsTabShowsARequestThatCameBeforeLogin() throws Exception {
        Peer me = new Peer(chat.server(), "13900000550", "Mia");
        Peer ivy = new Peer(chat.server(), "13900000551", "Ivy");
        ivy.emit("friend:request:send", new JSONObject().put("toId", me.id()).put("message", "hi"));
        me.close();
        ivy.close();
        chat.loginAs("13900000550", "Mia");
        new ContactFragment().setUserVisibleHint(true); // as a pager marks its first page, before its view
        MainActivity main = startMain();
        // A request sent before login still reaches the contacts tab badge after the screen
        // starts.
        ChatServerRule.waitFor("the tab badge", () -> "1".equals(tabBadge(main, 1).getText().toString()));
        Screens.click(tab(main, 1));
        TextView badge = ((ContactFragment) main.fragments.get(1)).headerViewHolder.mNewFriendNum;
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void mineTabShowsTheUserAndOpensProfileAndSettings() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Peer me = new Peer(chat.server(), "13900000530", "Mia");
        me.emit("profile:update", new JSONObject().put("avatar", "file://" + picture.getPath()));
        me.close();
        chat.loginAs("13900000530", "Mia");
        // The uid from the server's record is what the mine tab must show.
        String uid = (String) chat.server().userByPhone("13900000530").get("uid");
        MainActivity main = startMain();
        Screens.click(tab(main, 2));
        View mine = main.fragments.get(2).getView();
        ImageView avatar = mine.findViewById(R.id.mine_avatar_iv);
        // Waits until the avatar is a RoundedDrawable whose source bitmap is red at its corner,
        // which shows the image came from the file.
        ChatServerRule.waitFor("the avatar", () -> avatar.getDrawable() instanceof RoundedDrawable
                && ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap().getPixel(0, 0) == Color.RED);
        assertEquals("Mia", text(mine, R.id.mine_nickname_tv));
        assertEquals(uid, text(mine, R.id.mine_uid_tv));
        Screens.click(mine.findViewById(R.id.mine_user_layout));
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.click(mine.findViewById(R.id.mine_setting_layout));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeavesAndAKickedOrDeletedUserIsSentToLoginInPlaceOfTheMainScreen() throws Exception {
        chat.loginAs("13900000540", "Mia");
        MainActivity deleted = waitForTheStartSyncs(this::startMain);
        // The account is deleted on the server while its main screen is open.
        chat.server().deleteAccount("13900000540");
        waitForLogin(deleted);
        ChatServerRule.waitFor("the message", () -> ShadowToast.showedToast(deleted.getString(R.string.account_deleted)));
        assertFalse(UserUtil.isLoggedIn());
        assertTrue(deleted.isFinishing()); // Back on the login screen does not return to it
        closeMainScreens();

        chat.loginAs("13900000542", "Kim");
        MainActivity main = waitForTheStartSyncs(this::startMain);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back only shows the press-again toast.
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        int[] exitStatus = {-1};
        // A second Back ends the process with System.exit. This SecurityManager records the status
        // in checkExit and throws, so the JVM keeps running. checkPermission allows everything
        // else, which lets the old manager be put back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException expected) {
        } finally {
            // The old manager is restored whether or not the exit was caught.
            System.setSecurityManager(before);
        }
        // exitStatus stays -1 unless exit was called, so 0 shows that exit(0) ran.
        assertEquals(0, exitStatus[0]);

        Peer other = new Peer(chat.server(), "13900000541", "Other");
        // Another client requests a captcha and logs in with Kim's phone, and the app's session
        // ends as kicked.
        other.emit("captcha:send", new JSONObject().put("countryCode", "+86").put("phone", "13900000542").put("type", "login"));
        other.emit("auth:login", new JSONObject().put("countryCode", "+86").put("phone", "13900000542")
                .put("captcha", chat.server().captchaOf("13900000542")));
        waitForLogin(main);
        ChatServerRule.waitFor("the message", () -> ShadowToast.showedToast(main.getString(R.string.account_kicked)));
        assertFalse(UserUtil.isLoggedIn());
        assertTrue(main.isFinishing());
        other.close();
    }

    private static void waitForLogin(MainActivity main) {
        ChatServerRule.waitFor("the login screen", () -> {
            // peekNextStartedActivity leaves the intent queued, so repeated polls see the same
            // start.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    private static View tab(MainActivity main, int tab) {
        // The tab views are children of the bottom bar's third child, at index 2, and tab picks
        // one of them.
        return ((ViewGroup) main.mainBottomBar.getChildAt(2)).getChildAt(tab);
    }

    private static TextView tabBadge(MainActivity main, int tab) {
        ViewGroup bar = (ViewGroup) main.mainBottomBar.getChildAt(2);
        // A tab's badge is the second child of its tab view.
        return (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
    }
}
