/*
 * Runs the feedback screen under Robolectric against the server held by ChatServerRule, whose
 * stored feedbacks show what was sent. The first test reaches the screen through the main screen
 * and settings, adds three pictures one at a time, deletes one from its detail screen, and goes
 * offline to check the failure panel and retry. It then restores the network, waits for the screen
 * to close and checks the message and the two stored photos. The second test saves a login whose
 * token the server does not know and expects the mapped refusal as a toast after commit.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenia.chat.ui.activity.feedback.FeedbackActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AppPrefs;
import app.util.ErrorCodeMapper;
import app.util.UserUtil;

import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void feedbackWithPicturesIsUploadedAndSentAndOfflineShowsTheFailurePanel() throws Exception {
        chat.loginAs("13900092001", "Fee");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatServerRule.waitFor("the app's settings", () -> !TextUtils.isEmpty(AppPrefs.getOssEndpoint()));
        // Reaches feedback through the UI: the Me tab, the settings row, then the seventh settings
        // item.
        Taps.text(main.getWindow().getDecorView(), main.getString(R.string.tab_me));
        Screens.click(main.findViewById(R.id.mine_setting_layout));
        Activity settings = Screens.next(main);
        Screens.click(settings.findViewById(R.id.setting_item_view7));
        FeedbackActivity feedback = (FeedbackActivity) Screens.next(settings);

        EditText text = feedback.findViewById(R.id.activity_feedback_et);
        View commit = feedback.findViewById(R.id.activity_feedback_commit_tv);
        text.setText("too short");
        // This commit has short text and no picture; the empty feedback list checked after the
        // offline attempt covers this click too.
        Screens.click(commit);
        RecyclerView grid = feedback.findViewById(R.id.activity_feedback_rv);
        for (int i = 0; i < 3; i++) { // one picture at a time, up to three
            int pictures = feedback.picPaths.size();
            // The last item is tapped as the add tile, so its index moves up with each picture
            // added.
            Screens.click(tile(grid, grid.getAdapter().getItemCount() - 1));
            Taps.pickPictures(feedback, 1);
            // The count taken before the click lets the wait look for exactly one new entry.
            ChatServerRule.waitFor("the picture in the grid", () -> feedback.picPaths.size() == pictures + 1);
        }
        TextView count = feedback.findViewById(R.id.activity_feedback_pic_count_tv);
        // The counter reads the picture count followed by the upload string, here 3.
        assertEquals("3" + feedback.getString(R.string.upload), count.getText().toString());

        // Tapping the first picture opens its detail screen; deleting there and confirming in the
        // dialog takes the counter from 3 to 2.
        Screens.click(tile(grid, 0));
        Activity detail = Screens.next(feedback);
        Screens.click(detail.findViewById(R.id.delete_btn));
        Taps.inDialog(detail.getString(R.string.ok));
        assertEquals("2" + feedback.getString(R.string.upload), count.getText().toString());

        text.setText("The app works well, thanks");
        ConnectivityManager cm = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The 1100 ms pause puts more than a second between this commit click and the earlier one.
        Thread.sleep(1100);
        Screens.click(commit);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.activity_feedback_failure_ll).getVisibility());
        Screens.click(feedback.findViewById(R.id.activity_feedback_retry_tv));
        // Retry brings the form panel back, and still nothing has reached the server.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.activity_feedback_ll).getVisibility());
        assertTrue(chat.server().feedbacks().isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        Thread.sleep(1100);
        Screens.click(commit);
        // The screen finishing marks the send as done, so the stored feedback can be read next.
        ChatServerRule.waitFor("the feedback sent", feedback::isFinishing);
        Map<String, Object> sent = chat.server().feedbacks().get(0);
        assertEquals("The app works well, thanks", sent.get("message"));
        List<?> photos = (List<?>) sent.get("photos");
        // Two photos, matching the pictures left after the delete.
        assertEquals(2, photos.size());
        byte[] stored = chat.server().storedObject((String) photos.get(0));
        assertEquals((byte) 0xFF, stored[0]); // compressed to JPEG
    }

    @Test
    public void aRefusedUploadSignatureIsShown() throws Exception {
        // Registers a real user, then replaces the token with one the server does not recognise
        // and saves the login as a one-item JSON list.
        Map<String, Object> login = new HashMap<>(chat.server().registerUser("+86", "13900092002", "Fay"));
        login.put("token", "a-token-the-server-no-longer-knows");
        UserUtil.saveLogin(new Gson().toJson(Collections.singletonList(login)));
        // Opens the feedback screen directly, without MainActivity or the settings wait.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.activity_feedback_et)).setText("The app works well, thanks");
        Screens.click(tile(feedback.findViewById(R.id.activity_feedback_rv), 0));
        Taps.pickPictures(feedback, 1);
        // 2 means one picture plus the extra picPaths entry.
        ChatServerRule.waitFor("the picture in the grid", () -> feedback.picPaths.size() == 2);
        Screens.click(feedback.findViewById(R.id.activity_feedback_commit_tv));
        // The expected toast is the mapped message for AUTH_TOKEN_INVALID, so the server's refusal
        // has to travel up to the screen.
        String refused = ErrorCodeMapper.getInstance().getMessage("AUTH_TOKEN_INVALID");
        ChatServerRule.waitFor("the refusal shown", () -> ShadowToast.showedToast(refused));
    }

    /** The picture view of the grid's tile at this position. */
    private static View tile(RecyclerView grid, int position) {
        // Same layout as in the complaint test but capped at 1920 px tall, enough to bind the
        // holders looked up here.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_pic);
    }
}
