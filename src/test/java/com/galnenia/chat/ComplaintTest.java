/*
 * Runs the complaint screen end to end under Robolectric against the server held by
 * ChatServerRule, with the server's stored complaints as the record of what was sent. The first
 * test logs in, creates a peer to complain about, fills the text, picks more pictures than the
 * grid takes and goes offline to reach the failure panel. It then restores the network and checks
 * the complaint, its target and its nine uploaded photos, and finally calls the presenter directly
 * with no pictures. The order matters: login and the loaded settings must come before the screen
 * opens, and the network info is swapped and restored in place. A second test only checks that a
 * LoadingDialog shows.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.chat.ui.activity.complaint.ComplaintActivity;
import com.galnenia.chat.ui.activity.complaint.ComplaintNoticeActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.loading.LoadingDialog;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void complaintAboutAUserNeedsAPictureTakesUpToNineAndCloses() throws Exception {
        // The complaint is filed as this logged-in user; the peer created next on the same server
        // supplies the id the complaint targets.
        chat.loginAs("13900093001", "Com");
        Peer rude = new Peer(chat.server(), "13900093002", "Rude");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until AppPrefs holds a non-empty endpoint before the complaint screen opens.
        ChatServerRule.waitFor("the app's settings", () -> !TextUtils.isEmpty(AppPrefs.getOssEndpoint()));
        ComplaintActivity.launch(main, "user", rude.id());
        ComplaintActivity complaint = (ComplaintActivity) Screens.next(main);

        ((EditText) complaint.findViewById(R.id.activity_complaint_et)).setText("He sends spam");
        View commit = complaint.findViewById(R.id.activity_complaint_commit_tv);
        Screens.click(commit); // no picture yet: nothing happens
        RecyclerView grid = complaint.findViewById(R.id.activity_complaint_rv);
        // With no picture yet, tile 0 is the add tile; tapping it opens the picker, which is
        // answered with twelve images, three more than the grid keeps.
        Screens.click(tile(grid, 0));
        Taps.pickPictures(complaint, 12);
        // picPaths holds one entry beyond the pictures, so 10 means nine pictures were kept and
        // the extra three were dropped.
        ChatServerRule.waitFor("the pictures in the grid", () -> complaint.picPaths.size() == 10);
        assertEquals(View.INVISIBLE, tile(grid, 9).getVisibility()); // nine: no add tile any more

        ConnectivityManager cm = (ConnectivityManager) complaint.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the screen see itself offline; the previous info is
        // kept in online for restoring later.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The 1100 ms pause puts more than a second between this commit click and the earlier one.
        Thread.sleep(1100);
        Screens.click(commit);
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.activity_complaint_failure_ll).getVisibility());
        Screens.click(complaint.findViewById(R.id.activity_complaint_failure_notice_tv));
        assertEquals(ComplaintNoticeActivity.class, Screens.next(complaint).getClass());
        // Retrying while still offline sends nothing, which the empty complaint list confirms.
        Screens.click(complaint.findViewById(R.id.activity_complaint_failure_retry_tv));
        assertTrue(chat.server().complaints().isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        Thread.sleep(1100);
        Screens.click(commit);
        // Each poll advances the main looper by 100 ms so the delayed close can run; without
        // idling it the screen would never finish.
        ChatServerRule.waitFor("the screen closed a second after the success", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return complaint.isFinishing();
        });
        Map<String, Object> sent = chat.server().complaints().get(0);
        assertEquals("He sends spam", sent.get("message"));
        assertEquals("user", sent.get("complaintableType"));
        assertEquals(rude.id(), ((Number) sent.get("complaintableId")).intValue());
        List<?> photos = (List<?>) sent.get("photos");
        // Nine, not ten: the extra picPaths entry is not uploaded.
        assertEquals(9, photos.size());
        // The ninth photo's key leads to a non-empty object in the server's store, showing the
        // upload arrived.
        assertTrue(chat.server().storedObject((String) photos.get(8)).length > 0);

        ComplaintActivity.launch(main, "user", rude.id()); // the screen asks for a picture; its presenter takes none
        ComplaintActivity again = (ComplaintActivity) Screens.next(main);
        again.presenter.createComplaint("No pictures", new ArrayList<>(), "user", rude.id());
        ChatServerRule.waitFor("the complaint without pictures", () -> chat.server().complaints().size() == 2);
        assertEquals("No pictures", chat.server().complaints().get(1).get("message"));
        assertTrue(((List<?>) chat.server().complaints().get(1).get("photos")).isEmpty());
        rude.close();
    }

    @Test
    public void theLoadingDialogShowsItself() throws Exception {
        Activity screen = Robolectric.buildActivity(ComplaintNoticeActivity.class).setup().get();
        assertTrue(new LoadingDialog.Builder(screen).show(true, false).isShowing());
    }

    /** The picture view of the grid's tile at this position. */
    private static View tile(RecyclerView grid, int position) {
        // Lays the grid out 1080 px wide with up to 4000 px of height so its holders get bound;
        // without a layout findViewHolderForAdapterPosition returns null and the lookup throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_pic);
    }
}
