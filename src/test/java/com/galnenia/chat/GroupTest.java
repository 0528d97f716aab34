/*
 * End-to-end tests of group chats: creating a group, the group list and its search, the group
 * detail screen, adding and removing members, renaming and announcements, leaving and dissolving,
 * and the single-chat detail. Each test logs the app into the ChatServerRule server, then sets up
 * friends and groups either through the app's own SocketClient (appGroup, befriend, appEmit) or
 * through Peer sockets (peerGroup). After server-side changes the helpers call sync so that
 * ChannelRepository holds the new channels before a screen reads them. Screens are started with
 * explicit intents, and rows are found by their visible text and then walked up to the clickable
 * parent. Assertions cover three views of the same change: the server's per-phone channel maps
 * (group), the local repository, and the pushes each peer received.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.chat.ui.activity.add_group_user.AddGroupUserActivity;
import com.galnenia.chat.ui.activity.chat.ChatActivity;
import com.galnenia.chat.ui.activity.complaint.ComplaintActivity;
import com.galnenia.chat.ui.activity.create_group.CreateGroupActivity;
import com.galnenia.chat.ui.activity.delete_group_user.DeleteGroupUserActivity;
import com.galnenia.chat.ui.activity.friend_detail.FriendDetailActivity;
import com.galnenia.chat.ui.activity.group_detail.GroupDetailActivity;
import com.galnenia.chat.ui.activity.group_detail.GroupUserActivity;
import com.galnenia.chat.ui.activity.group_detail.SingleDetailActivity;
import com.galnenia.chat.ui.activity.group_list.GroupListActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.activity.search_contact.SearchMoreGroupActivity;
import com.galnenia.chat.ui.fragment.home.HomeFragment;
import com.galnenia.chat.widget.SideBar;
import com.galnenia.factory.db.ChannelDB;
import com.galnenia.factory.db.MessageDB;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.sort.NicknameComparator;
import app.socket.ResultCallback;
import app.socket.SocketClient;
import app.ui.contacts.ContactAdapter;
import app.util.ChannelRepository;
import app.util.UserUtil;

/**
 * Activities run on Robolectric's main looper. Where a screen posts work, the helpers call
 * idleMainLooper so it has run before the checks.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /**
     * Provides the server and the app login. Its waitFor polls until a condition holds.
     */
    @Rule
    public ChatServerRule chat = new ChatServerRule();

    /**
     * Covers the whole create-group path from the home popup: sidebar, filter, the 50-member
     * limit, and then the server, the pushes, the home list and the group list.
     */
    @Test
    public void createGroupPicksFriendsAndOpensItsChat() throws Exception {
        chat.loginAs("13800080001", "Ann");
        Peer bob = befriend(new Peer(chat.server(), "13800080002", "Bob"));
        Peer cat = befriend(new Peer(chat.server(), "13800080003", "Cat"));
        befriend(new Peer(chat.server(), "13800080004", "Dan"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        Screens.click(home.homeAddIv);
        Screens.click(home.popupView.findViewById(R.id.add_group_tv));
        Activity screen = Screens.next(main);
        Screens.click(screen.findViewById(R.id.ll_finish));
        assertEquals(screen.getString(R.string.select_users_tip), ShadowToast.getTextOfLatestToast());
        SideBar bar = screen.findViewById(R.id.sidebar);
        // The touch lands in the middle of the fourth letter slot (index 3), height × 3.5 /
        // LETTERS.length from the top, and the test expects the hint "D".
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 3.5f / SideBar.LETTERS.length, 0));
        assertEquals("D", text(screen, R.id.tv_letter_hint));
        assertTrue(screen.findViewById(R.id.tv_letter_hint).isShown());
        ((EditText) screen.findViewById(R.id.et_search)).setText("a");
        // The filter is applied on the looper, so the list is idled before any row lookup.
        ShadowLooper.idleMainLooper();
        assertTrue(find(screen.getWindow().getDecorView(), "Bob") == null);
        ContactAdapter contacts = ((CreateGroupActivity) screen).contactAdapter;
        // With filter "a" only Cat and Dan remain, so the index has just their letters, C and D.
        assertArrayEquals(new Object[] {"C", "D"}, contacts.getSections());
        // Cat is picked while filtered, and Bob after the filter is cleared. Selections survive
        // the filter change.
        Screens.click(row(screen, "Cat"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        Screens.click(row(screen, "Bob"));
        assertEquals(screen.getString(R.string.count_person, "2"), text(screen, R.id.count));
        assertEquals(2, ((GridView) screen.findViewById(R.id.gv_image_selected)).getAdapter().getCount());
        // 48 dummy entries under negative keys, which no real channel uses, plus Cat and Bob make
        // 50, the limit.
        for (int i = 1; i <= 48; i++) contacts.selectedChannelMap.put(-i, new ChannelDB()); // 50 picked
        Screens.click(row(screen, "Dan"));
        assertEquals(screen.getString(R.string.friend_max_to_50), ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the map at 50.
        assertEquals(50, contacts.selectedChannelMap.size());
        // Removing the dummies again leaves just Cat and Bob, so the group below has 3 members
        // with Ann.
        for (int i = 1; i <= 48; i++) contacts.selectedChannelMap.remove(-i);
        ChannelDB one = new ChannelDB(), two = new ChannelDB();
        one.setNickname("1st");
        two.setNickname("2nd");
        assertEquals(0, new NicknameComparator().compare(one, two)); // both sort under "#"

        Thread.sleep(1100); // the finish button takes one click a second
        Screens.click(screen.findViewById(R.id.ll_finish));
        ChatServerRule.waitFor("the chat", screen::isFinishing);
        int id = chatOpened(screen);
        assertEquals("g", ChannelRepository.getChannel(id).getType());
        // Cat's server view of the group counts Ann, Bob and Cat.
        assertEquals(3, group("13800080003", id).get("member_count"));
        // Cat's push is checked for type "g", so it is the group's addNew and not an earlier one
        // from the friendship.
        ChatServerRule.waitFor("the pushes", () -> !bob.pushes("channel:push-addNew").isEmpty()
                && cat.pushes("channel:push-addNew").stream().anyMatch(p -> p.toString().contains("\"type\":\"g\"")));

        // The new group must be the first row on the home list.
        ChatServerRule.waitFor("the home row", () -> !home.channels.isEmpty() && home.channels.get(0).getId() == id);
        View row = MainScreenTest.row(home, 0);
        // The home row shows the same name the server gave the group.
        assertEquals(group("13800080001", id).get("name"), ((TextView) row.findViewById(R.id.channel_name)).getText().toString());
        Activity groups = start(GroupListActivity.class, new Intent());
        // The group list's heading is the count followed by the group string, here "1".
        assertTrue(find(groups.getWindow().getDecorView(), "1" + groups.getString(R.string.group)) != null);
        Screens.click(row.findViewById(R.id.child_ll));
        assertEquals(ChatActivity.class, Screens.next(main).getClass());
    }

    @Test
    public void groupListShowsTheGroupsAndOpensTheirChats() throws Exception {
        chat.loginAs("13800080011", "Ann");
        Peer bob = new Peer(chat.server(), "13800080012", "Bob");
        // Groups made by a peer reach the app only through the sync below.
        int hikers = peerGroup(bob, "Hikers"), cooks = peerGroup(bob, "Cooks");
        sync();

        Activity list = start(GroupListActivity.class, new Intent());
        assertTrue(find(list.getWindow().getDecorView(), "2" + list.getString(R.string.group)) != null);
        // The click goes to the row container found by climbing from the name text.
        Screens.click(up(find(list.getWindow().getDecorView(), "Cooks"), R.id.group_item));
        assertEquals(cooks, chatOpened(list));

        Screens.click(list.findViewById(R.id.search));
        Activity search = Screens.next(list);
        assertEquals(SearchMoreGroupActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.search_more_group_layout_search_ev)).setText("hik");
        ListView results = search.findViewById(R.id.search_more_group_layout_results_lv);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        assertEquals(hikers, chatOpened(search));
    }

    @Test
    public void groupDetailShowsMembersNameAnnouncementMuteAndReport() throws Exception {
        chat.loginAs("13800080021", "Ann");
        List<Integer> ids = new ArrayList<>();
        // Phones 13800080022 to 13800080029: eight peers, plus Ann, make nine members.
        for (int i = 2; i <= 9; i++) ids.add(new Peer(chat.server(), "1380008002" + i, "P" + i).id());
        int id = appGroup(ids, "Nine", "Bring water");

        Activity detail = detail(id);
        assertEquals(detail.getString(R.string.group_user) + "(9)", text(detail, R.id.activity_chat_detail_title_tv));
        assertEquals("Nine", text(detail, R.id.activity_chat_detail_group_name_tv));
        assertEquals("Bring water", text(detail, R.id.activity_chat_detail_announcement_tv));
        RecyclerView grid = detail.findViewById(R.id.activity_chat_detail_rv);
        // The detail grid shows only eight members, though the title counts nine.
        assertEquals(8 + 2 + 1, grid.getAdapter().getItemCount()); // 8 members, add and remove tiles, "more"

        Screens.click(detail.findViewById(R.id.activity_chat_detail_switch));
        // Mute is checked first on the server and then in the local copy, which may update later.
        ChatServerRule.waitFor("muted", () -> Boolean.TRUE.equals(group("13800080021", id).get("muted")));
        ChatServerRule.waitFor("muted here", () -> ChannelRepository.getChannel(id).isMuted());

        Screens.click(detail.findViewById(R.id.activity_report));
        // The intent is taken from the queue, so the complaint screen is never built. Only its
        // extras are checked.
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("channel", report.getStringExtra("type"));
        assertEquals(id, report.getIntExtra("id", 0));

        // Clicking a member's avatar opens that member's friend detail.
        Screens.click(up(find(grid, "P2"), R.id.iv_head_picture, true));
        assertEquals(FriendDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Position 10 is the last tile, "more". Its first child takes the click.
        Screens.click(((ViewGroup) grid.findViewHolderForAdapterPosition(10).itemView).getChildAt(0));
        Activity all = Screens.next(detail);
        assertEquals(GroupUserActivity.class, all.getClass());
        // The member screen loads on its own, and its title ends with "(9)" once all nine are in.
        ChatServerRule.waitFor("every member", () -> text(all, R.id.activity_group_user_title_tv).endsWith("(9)"));
        RecyclerView allGrid = all.findViewById(R.id.activity_group_user_rv);
        // Nine members and one more tile.
        assertEquals(9 + 1, allGrid.getAdapter().getItemCount());
        Screens.click(up(find(allGrid, "P9"), R.id.iv_head_picture, true));
        assertEquals(FriendDetailActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        // Position 8 is the add tile, right after the eight member tiles.
        Screens.click(grid.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.iv_head_picture));
        assertEquals(AddGroupUserActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAndRemoveMembersFollowInTheGrid() throws Exception {
        chat.loginAs("13800080031", "Ann");
        Peer bob = befriend(new Peer(chat.server(), "13800080032", "Bob"));
        Peer cat = befriend(new Peer(chat.server(), "13800080033", "Cat"));
        int id = appGroup(List.of(bob.id()), "Two", null);

        // A channel id with no members, so nothing can be picked and finish shows the prompt.
        Activity early = start(AddGroupUserActivity.class, new Intent().putExtra("channelId", 999999)); // no members come
        Screens.click(early.findViewById(R.id.finish_btn));
        assertEquals(early.getString(R.string.please_select_Friend), ShadowToast.getTextOfLatestToast());
        Activity add = start(AddGroupUserActivity.class, new Intent().putExtra("channelId", id));
        ChatServerRule.waitFor("the members", () -> find(add.getWindow().getDecorView(), "Cat") != null);
        // Bob is already a member, so his row is disabled.
        assertFalse(row(add, "Bob").isEnabled());
        Screens.click(row(add, "Cat"));
        Screens.click(add.findViewById(R.id.finish_btn));
        ChatServerRule.waitFor("added", () -> ShadowToast.showedToast(add.getString(R.string.success_add)));
        assertEquals(3, group("13800080033", id).get("member_count"));

        Activity remove = start(DeleteGroupUserActivity.class, new Intent().putExtra("channelId", id));
        ChatServerRule.waitFor("the members", () -> find(remove.getWindow().getDecorView(), "Bob") != null);
        Screens.click(row(remove, "Bob"));
        Screens.click(remove.findViewById(R.id.ll_finish));
        ChatServerRule.waitFor("removed", () -> ShadowToast.showedToast(remove.getString(R.string.group_user_remove_ok)));
        // A successful removal shows no failure toast as well.
        assertFalse(ShadowToast.showedToast(remove.getString(R.string.group_user_remove_failed_tip)));
        ChatServerRule.waitFor("the push", () -> !bob.pushes("channel:push-removeUser").isEmpty());

        // Syncing before opening the detail makes the local channel hold the new member list.
        sync();
        Activity detail = detail(id);
        assertEquals(detail.getString(R.string.group_user) + "(2)", text(detail, R.id.activity_chat_detail_title_tv));
        RecyclerView grid = detail.findViewById(R.id.activity_chat_detail_rv);
        assertTrue(find(grid, "Cat") != null);
        assertTrue(find(grid, "Bob") == null);

        // Ann is a member but not the owner of Cat's group, so her removal of Cat fails and the
        // count stays at 2.
        int others = peerGroup(cat, "Cat's"); // not the owner here: the server refuses
        Activity refused = start(DeleteGroupUserActivity.class, new Intent().putExtra("channelId", others));
        ChatServerRule.waitFor("the members", () -> find(refused.getWindow().getDecorView(), "Cat") != null);
        Screens.click(row(refused, "Cat"));
        Screens.click(refused.findViewById(R.id.ll_finish));
        ChatServerRule.waitFor("refused", () -> ShadowToast.showedToast(refused.getString(R.string.group_user_remove_failed_tip)));
        assertEquals(2, group("13800080033", others).get("member_count"));
    }

    @Test
    public void renameAndAnnounceReachEveryMember() throws Exception {
        chat.loginAs("13800080041", "Ann");
        Peer bob = befriend(new Peer(chat.server(), "13800080042", "Bob"));
        int id = appGroup(List.of(bob.id()), "Old", null);
        // The chat screen receives its channel as JSON in the channelEntity extra. From it, "more"
        // opens the group detail.
        Activity chatScreen = start(ChatActivity.class, new Intent().putExtra("channelEntity",
                new Gson().toJson(ChannelRepository.getChannel(id))));
        Screens.click(chatScreen.findViewById(R.id.activity_chat_more));
        Activity detail = Screens.next(chatScreen);
        ChatServerRule.waitFor("the members", () -> !((GroupDetailActivity) detail).members.isEmpty());

        Screens.click(detail.findViewById(R.id.activity_chat_detail_group_name_rl));
        Activity rename = Screens.next(detail);
        EditText name = rename.findViewById(R.id.activity_change_group_name_et);
        assertEquals("Old", name.getText().toString());
        // A name of only a space is refused with the hint toast, and the screen stays open.
        name.setText(" ");
        Screens.click(rename.findViewById(R.id.activity_change_group_name_commit_tv));
        assertEquals(rename.getString(R.string.hint_change_group_name), ShadowToast.getTextOfLatestToast());
        name.setText("Hikers");
        // Waits past the commit button's one-second gap since the last click.
        Thread.sleep(1100);
        Screens.click(rename.findViewById(R.id.activity_change_group_name_commit_tv));
        ChatServerRule.waitFor("renamed", rename::isFinishing);
        assertEquals("Hikers", group("13800080042", id).get("name"));
        assertEquals("Hikers", ChannelRepository.getChannel(id).getName());
        assertEquals("Hikers", text(detail, R.id.activity_chat_detail_group_name_tv));
        // The rename reaches the open chat screen, whose title starts with the new name.
        assertTrue(text(chatScreen, R.id.activity_chat_title_tv).startsWith("Hikers"));

        Screens.click(detail.findViewById(R.id.activity_chat_detail_announcement_rl));
        Activity announce = Screens.next(detail);
        ((EditText) announce.findViewById(R.id.activity_change_announcement_et)).setText("Meet at nine");
        // Cancelling with edited text brings up a dialog. Its save option stores the text and
        // closes the screen.
        Screens.click(announce.findViewById(R.id.activity_change_announcement_cancel_tv));
        Screens.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), announce.getString(R.string.announcement_save)));
        assertTrue(announce.isFinishing());
        Thread.sleep(1100);
        Screens.click(detail.findViewById(R.id.activity_chat_detail_announcement_rl));
        Activity again = Screens.next(detail);
        // Reopening shows the announcement saved by the cancel dialog.
        assertEquals("Meet at nine", text(again, R.id.activity_change_announcement_et));
        ((EditText) again.findViewById(R.id.activity_change_announcement_et)).setText("Meet at ten");
        Screens.click(again.findViewById(R.id.activity_change_announcement_commit_tv));
        ChatServerRule.waitFor("announced", again::isFinishing);
        assertEquals("Meet at ten", group("13800080042", id).get("announcement"));
        assertEquals("Meet at ten", text(detail, R.id.activity_chat_detail_announcement_tv));
        Thread.sleep(1100);
        Screens.click(detail.findViewById(R.id.activity_chat_detail_announcement_rl));
        assertEquals("Meet at ten", text(Screens.next(detail), R.id.activity_change_announcement_et));
        // Bob's update pushes together carry both the new name and the final announcement.
        ChatServerRule.waitFor("the pushes", () -> bob.pushes("channel:push-update").toString().contains("Hikers")
                && bob.pushes("channel:push-update").toString().contains("Meet at ten"));
    }

    @Test
    public void leavingAGroupDropsItAndDissolveClearsIt() throws Exception {
        chat.loginAs("13800080051", "Ann");
        Peer bob = new Peer(chat.server(), "13800080052", "Bob");
        // left is a peer's group, where Ann is a plain member; kept is Ann's own group.
        int left = peerGroup(bob, "Left"), kept = appGroup(List.of(bob.id()), "Kept", null);
        sync();
        // A chat screen for the group, open while the group is left, must finish along with the
        // detail.
        Activity chatScreen = start(ChatActivity.class, new Intent().putExtra("channelEntity",
                new Gson().toJson(ChannelRepository.getChannel(left))));

        Activity detail = detail(left);
        // The exit button is shown to a non-owner and hidden from the owner (see kept below).
        assertTrue(detail.findViewById(R.id.exitTv).isShown());
        Screens.click(detail.findViewById(R.id.exitTv));
        ChatServerRule.waitFor("left", () -> detail.isFinishing() && chatScreen.isFinishing());
        assertTrue(chat.server().channelsOf("13800080051").stream().noneMatch(c -> c.get("id").equals(left)));
        assertFalse(ChannelRepository.channelExists(left));
        // Only kept remains locally.
        assertEquals(1, ChannelRepository.getChannels().size());
        ChatServerRule.waitFor("the push", () -> !bob.pushes("channel:push-removeUser").isEmpty());

        Activity owner = detail(kept);
        assertFalse(owner.findViewById(R.id.exitTv).isShown());
        Screens.click(owner.findViewById(R.id.dissolve));
        Screens.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), owner.getString(R.string.confirmDisband)));
        // After the confirm the local channels are empty right away, with no wait.
        assertTrue(ChannelRepository.getChannels().isEmpty());
    }

    @Test
    public void singleChatDetailMutesReportsClearsHistoryAndCreatesAGroup() throws Exception {
        chat.loginAs("13800080061", "Ann");
        Peer bob = befriend(new Peer(chat.server(), "13800080062", "Bob"));
        befriend(new Peer(chat.server(), "13800080063", "Cat"));
        // The direct channel with Bob, found locally after befriend's sync.
        ChannelDB friend = ChannelRepository.getFriend(bob.id());
        MessageDB message = new MessageDB();
        message.setCid("c1");
        message.setChannel_id(friend.getId());
        message.setContent("hello");
        ChannelRepository.saveMessage(message);

        Intent intent = new Intent().putExtra("channelDb", new Gson().toJson(friend));
        Activity single = start(SingleDetailActivity.class, intent);
        assertEquals("Bob", text(single, R.id.activity_single_chat_detail_nickname_tv));
        Screens.click(single.findViewById(R.id.activity_single_chat_detail_switch));
        // group() also finds direct channels, so the muted flag is read from the server's copy of
        // this one.
        ChatServerRule.waitFor("muted", () -> Boolean.TRUE.equals(group("13800080061", friend.getId()).get("muted")));

        Screens.click(single.findViewById(R.id.activity_single_chat_detail_avatar_iv));
        assertEquals(FriendDetailActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
        Screens.click(single.findViewById(R.id.activity_single_chat_detail_report_rl));
        Intent report = shadowOf(single).getNextStartedActivity();
        // A report from a single chat has type "user" and Bob's user id, where a group's has type
        // "channel" and the channel id.
        assertEquals("user", report.getStringExtra("type"));
        assertEquals(bob.id(), report.getIntExtra("id", 0));

        Screens.click(single.findViewById(R.id.activity_single_chat_detail_delete_rl));
        Screens.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), single.getString(R.string.delete_friend)));
        // The confirm clears the history but keeps the friendship.
        assertTrue(ChannelRepository.getMessages(friend.getId(), 0, 15).isEmpty());
        assertTrue(ChannelRepository.isFriend(bob.id()));

        Screens.click(single.findViewById(R.id.activity_single_chat_detail_create_group_rl));
        Activity create = Screens.next(single);
        // Creating a group from a single chat has the partner already picked and disabled.
        assertFalse(row(create, "Bob").isEnabled());
        Screens.click(row(create, "Cat"));
        Screens.click(create.findViewById(R.id.ll_finish));
        ChatServerRule.waitFor("the group", create::isFinishing);
        // The group created from the single chat has Ann, Bob and Cat.
        assertEquals(3, group("13800080062", chatOpened(create)).get("member_count"));
    }

    // ------------------------------------------------------------------ helpers

    /** The app user creates a group with these users through its socket, names it, and syncs. */
    static int appGroup(List<Integer> userIds, String name, String announcement) throws Exception {
        // Lists of plain values, sent through the app's SocketClient.
        Map<String, Object> params = new HashMap<>();
        params.put("userIds", userIds);
        // The app's callback data is a JSON array whose first object is the new group.
        int id = new JSONArray(appEmit("channel:createGroup", params)).getJSONObject(0).getInt("id");
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("name", name);
        // A null announcement is left out of the attributes, so only the name is set.
        if (announcement != null) attrs.put("announcement", announcement);
        params = new HashMap<>();
        params.put("channelId", id);
        params.put("attrs", attrs);
        appEmit("channel:update", params);
        // Syncs so the new group and its name are stored locally before the id is used.
        sync();
        return id;
    }

    /** The peer creates a group with the app user and names it. */
    int peerGroup(Peer peer, String name) throws Exception {
        // The app user's id is needed by the peer, so the app must be logged in first.
        int me = UserUtil.getId();
        JSONObject reply = peer.emit("channel:createGroup", new JSONObject().put("userIds", new JSONArray().put(me)));
        // A peer's reply wraps the result in "data", unlike the bare array that reaches the app's
        // callback. No sync follows; callers sync when they need the group locally.
        int id = reply.getJSONArray("data").getJSONObject(0).getInt("id");
        peer.emit("channel:update", new JSONObject().put("channelId", id).put("attrs", new JSONObject().put("name", name)));
        return id;
    }

    static String appEmit(String event, Map<String, Object> params) {
        // The one-element array lets the lambda set the result. The wait below ends once it is
        // non-null.
        String[] data = {null};
        SocketClient.getInstance().emit(event, params, callback(d -> data[0] = d));
        ChatServerRule.waitFor(event, () -> data[0] != null);
        return data[0];
    }

    /** The app's channel sync (channel:getList since the last update). */
    static void sync() {
        boolean[] synced = {false};
        HashMap<Object, Object> params = new HashMap<>();
        // Passes the stored last-update time, so the server returns only what changed since the
        // previous sync.
        params.put("lastUpdatedAt", ChannelRepository.getLastUpdatedAt());
        SocketClient.getInstance().getChannelList(params, callback(data -> synced[0] = true));
        ChatServerRule.waitFor("the sync", () -> synced[0]);
    }

    /** The group detail screen of a stored channel, once its members are shown. */
    static Activity detail(int id) {
        // The detail screen gets the stored channel as JSON in the channelDb extra.
        Intent intent = new Intent().putExtra("channelDb", new Gson().toJson(ChannelRepository.getChannel(id)));
        GroupDetailActivity detail = (GroupDetailActivity) start(GroupDetailActivity.class, intent);
        // Members load asynchronously. Idling afterwards lets the grid bind them.
        ChatServerRule.waitFor("the members", () -> !detail.members.isEmpty());
        ShadowLooper.idleMainLooper();
        return detail;
    }

    /**
     * The server's map for this channel as seen by this phone, or NoSuchElementException if
     * absent. The id is compared with Integer.equals, so it matches only if the map holds the id
     * as an Integer.
     */
    Map<String, Object> group(String phone, int id) {
        return chat.server().channelsOf(phone).stream().filter(c -> c.get("id").equals(id)).findFirst().orElseThrow();
    }

    /** The id of the channel whose chat the screen opened last. */
    static int chatOpened(Activity from) {
        // Takes the intent off the queue, so each call reads the next screen started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return new Gson().fromJson(intent.getStringExtra("channelEntity"), ChannelDB.class).getId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View up(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        return view;
    }

    /** The view with this id in the same row (the row's child). */
    static View up(View view, int id, boolean sibling) {
        // Starts from the parent. The first ancestor whose subtree holds the id wins, which
        // reaches a sibling view in the same row. The boolean only selects this overload.
        View found = null;
        while (found == null) {
            view = (View) view.getParent();
            found = view.findViewById(id);
        }
        return found;
    }

    /** Makes the peer a friend of the app user as the server does it, then syncs the app's channels. */
    static Peer befriend(Peer peer) throws Exception {
        // 0 marks "no reply yet", since the server returns a non-zero id.
        int[] requestId = {0};
        Map<String, Object> request = new HashMap<>();
        request.put("toId", peer.id());
        request.put("message", "hi");
        SocketClient.getInstance().emit("friend:request:send", request, callback(data ->
                requestId[0] = new JSONArray(data).getJSONObject(0).getInt("id")));
        ChatServerRule.waitFor("the friend request", () -> requestId[0] != 0);
        // The peer accepts the app user's request, making a direct channel on both sides.
        JSONObject reply = peer.emit("friend:request:reply", new JSONObject().put("id", requestId[0]).put("status", "accept"));
        assertEquals(reply.toString(), "success", reply.getString("status"));
        // The friendship shows in ChannelRepository only after this sync.
        sync();
        assertTrue(ChannelRepository.isFriend(peer.id()));
        return peer;
    }

    interface Data {
        /**
         * Lets callbacks throw checked exceptions, such as JSONException from parsing.
         */
        void on(String data) throws Exception;
    }

    static ResultCallback callback(Data data) {
        return new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Any exception from the handler becomes an AssertionError.
                    data.on(result);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A server failure fails the test with its error code.
                throw new AssertionError(code);
            }
        };
    }

    static Activity start(Class<? extends Activity> type, Intent intent) {
        // Points the intent at the class, so Robolectric builds the activity with its extras.
        intent.setClassName(RuntimeEnvironment.getApplication(), type.getName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The shown row (id) whose text view shows the text. */
    static View row(Activity activity, String text) {
        // Idles first, so rows posted by a filter or load are in the tree.
        ShadowLooper.idleMainLooper();
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no row " + text);
        // Climbs from the name text to the whole row, whose click and enabled state the tests use.
        return up(found, R.id.channel_item_layout);
    }

    static View find(View view, String text) {
        // Matches only shown views, so filtered-out or hidden rows are not found. contentEquals
        // compares the CharSequence directly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
