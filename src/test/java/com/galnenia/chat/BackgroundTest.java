/*
 * Robolectric tests of the app leaving and returning to the foreground against the in-process chat
 * server. One test checks that the push alias is the user's id only while the app is stopped, and
 * that an opened-notification broadcast launches the main screen. Another drives connectivity
 * broadcasts to show and hide the home list's offline header and to reconnect the socket. The last
 * drops the socket in the background and shows, through a login code arriving, that resuming
 * brings the connection back.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.main.MainActivity;
import com.galnenia.chat.ui.fragment.home.HomeFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.socket.SocketClient;
import app.util.UserUtil;

/** The app in the background: the push alias, opened notifications, network changes, the socket on return. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads the alias the push library keeps in its own preference file; null when none is set.
     */
    private String alias() {
        return app.getSharedPreferences("cn.jpush.android.api.JPushInterface", Context.MODE_PRIVATE).getString("alias", null);
    }

    @Test
    public void pushesAimAtTheUserInTheBackgroundAndAnOpenedNotificationOpensTheApp() throws Exception {
        chat.loginAs("13800001001", "Ivo");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        // Advances the main looper's clock by 600 ms so work the app posts with a delay on going
        // to the background runs before the check.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(UserUtil.getUid(), alias());
        main.start().resume();
        ShadowLooper.idleMainLooper();
        // Coming back to the foreground clears the alias again.
        assertNull(alias());

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", "Bo: hi");
        app.sendBroadcast(opened);
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeListShowsTheOfflineHeaderAndReconnectsWhenTheNetworkReturns() throws Exception {
        chat.loginAs("13800001002", "Ivy");
        // Waits until the main screen's start-up syncs are done, so the header count starts from a
        // settled list.
        MainActivity main = MainScreenTest.waitForTheStartSyncs(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        assertEquals(0, home.adapter.getHeaderLayoutCount());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network plus the connectivity broadcast is how the test signals going offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ChatServerRule.waitFor("the offline header", () -> home.adapter.getHeaderLayoutCount() == 1);
        SocketClient.socket.disconnect(); // the connection drops while offline
        ChatServerRule.waitFor("the drop", () -> !SocketClient.getInstance().isConnected());

        // A connected Wi-Fi network and a second broadcast signal the network's return; the wait
        // then needs both a live socket and the header removed.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ChatServerRule.waitFor("the reconnection", () -> SocketClient.getInstance().isConnected() && home.adapter.getHeaderLayoutCount() == 0);
        ChatServerRule.waitFor("the title", () -> main.getString(R.string.activity_home).equals(home.homeTitleTv.getText().toString()));
    }

    @Test
    public void backInTheForegroundTheDroppedSocketIsReestablished() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ChatServerRule.waitFor("the connection", () -> SocketClient.getInstance().isConnected());
        controller.pause().stop();
        // The same 600 ms advance as in the first test, so the app has finished its background
        // handling before the socket is cut.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        SocketClient.socket.disconnect(); // dropped while in the background
        ChatServerRule.waitFor("the drop", () -> !SocketClient.getInstance().isConnected());

        controller.start().resume();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800001003");
        Screens.click(login.findViewById(R.id.bt_send));
        EditText code = login.findViewById(R.id.et_login_code);
        ChatServerRule.waitFor("the code", () -> code.getText().length() > 0);
        // The send button's request goes to the server the socket points at; the field ending up
        // with the server's captcha for this phone shows the request went through after resume.
        assertEquals(chat.server().captchaOf("13800001003"), code.getText().toString());
    }
}
