/*
 * Robolectric tests that drive the settings screens against the chat server held by
 * ChatServerRule, checking both what the app shows and what the server stored. The first test
 * walks each settings page in turn, and all of them open from one SettingActivity: account and
 * security, push, language, about, privacy, clearing chats and logout. The second test saves a
 * language three times, then imitates a process restart to check that the choice survives. Both
 * tests share state that lasts beyond one activity: the login kept by UserUtil, the rule's server,
 * ShadowToast's record and the JVM default Locale, which the second test restores in its finally
 * block.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galnenia.chat.ui.activity.black.BlackActivity;
import com.galnenia.chat.ui.activity.login.LoginActivity;
import com.galnenia.chat.ui.activity.login.UserAgreementActivity;
import com.galnenia.chat.ui.activity.setting.SettingActivity;
import com.galnenia.factory.db.ChannelDB;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.ChannelRepository;
import app.util.ErrorCodeMapper;
import app.util.UserUtil;
import shared.locale.core.util.LocaleManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    /**
     * The phone the first test logs in with and later looks up on the server; the other tests use
     * other numbers, so their users don't collide.
     */
    private static final String PHONE = "13900091001";

    @Test
    public void eachSettingsPageDoesItsJobAndLogoutReturnsToLogin() throws Exception {
        chat.loginAs(PHONE, "Set");
        // A locally stored chat, so the clear-chats step near the end has something to remove.
        ChannelDB chat1 = new ChannelDB();
        chat1.setId(77);
        chat1.setType("d");
        chat1.setLast_msg("hello");
        ChannelRepository.saveChannel(chat1);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are clicked.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Screens.click(settings.findViewById(R.id.setting_item_view6));
        Activity security = Screens.next(settings);
        TextView uid = security.findViewById(R.id.activity_setting_security_uid_tv);
        assertEquals(UserUtil.getUid(), uid.getText().toString());
        assertEquals(PHONE, ((TextView) security.findViewById(R.id.activity_setting_security_phone_tv)).getText().toString());
        // A long press on the uid copies it, which the clipboard check below reads back.
        uid.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) security.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserUtil.getUid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(settings.findViewById(R.id.setting_item_view4));
        Activity push = Screens.next(settings);
        Screens.click(push.findViewById(R.id.activity_setting_new_notification_switch));
        // The switch asks for confirmation in a dialog, answered with the button labelled by
        // R.string.close.
        Taps.inDialog(push.getString(R.string.close));
        // The change reaches the server asynchronously, so the test polls before reading the
        // server's notify_setting.
        ChatServerRule.waitFor("push off", () -> !UserUtil.getPushEnable());
        assertEquals(false, ((Map<?, ?>) chat.server().userByPhone(PHONE).get("notify_setting")).get("push"));

        Screens.click(settings.findViewById(R.id.setting_item_view10));
        Activity language = Screens.next(settings);
        Screens.click(language.findViewById(R.id.input_english));
        Screens.click(language.findViewById(R.id.save));
        ChatServerRule.waitFor("English", () -> "English".equals(UserUtil.getLocale()));
        assertEquals("English", chat.server().userByPhone(PHONE).get("locale"));

        assertEquals(settings.getString(R.string.setting_version_hint) + "1.0", ((TextView) settings.findViewById(R.id.activity_setting_version_tv)).getText().toString());
        Screens.click(settings.findViewById(R.id.setting_item_view8));
        Activity about = Screens.next(settings);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.activity_about_version_tv)).getText().toString());
        Screens.click(about.findViewById(R.id.update_version));
        assertEquals(about.getString(R.string.about_is_newest_version), ((TextView) about.findViewById(R.id.update_version)).getText().toString());
        Screens.click(about.findViewById(R.id.agreement));
        assertEquals(UserAgreementActivity.class, Screens.next(about).getClass());

        Screens.click(settings.findViewById(R.id.setting_item_view5));
        Activity privacy = Screens.next(settings);
        SwitchCompat verify = privacy.findViewById(R.id.activity_setting_privacy_switch);
        // The first click turns friend verification off, and the server then stores
        // contact_verify_required as false.
        Screens.click(verify);
        ChatServerRule.waitFor("verification off", () -> !UserUtil.getFriendVerifyEnable());
        assertEquals(false, chat.server().userByPhone(PHONE).get("contact_verify_required"));
        Peer sameUser = new Peer(chat.server(), "13900091002", "Other"); // logs in as this user elsewhere
        // captcha:send stores a code for this country code and phone, and captchaOf reads it back,
        // so the following auth:login passes the server's captcha check.
        sameUser.emit("captcha:send", new JSONObject().put("countryCode", "+86").put("phone", PHONE).put("type", "login"));
        // On the server, this login kicks the app's session for the same user and issues a new
        // token, which drops the app's older one.
        sameUser.emit("auth:login", new JSONObject().put("countryCode", "+86").put("phone", PHONE).put("captcha", chat.server().captchaOf(PHONE)));
        // The second click tries to turn verification back on with the dropped token, so the
        // server answers AUTH_TOKEN_INVALID; the app shows that code's mapped message as a toast,
        // and the switch must stay unchecked.
        Screens.click(verify);
        String refused = ErrorCodeMapper.getInstance().getMessage("AUTH_TOKEN_INVALID");
        ChatServerRule.waitFor("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isChecked());
        Screens.click(privacy.findViewById(R.id.blacklist));
        assertEquals(BlackActivity.class, Screens.next(privacy).getClass());

        Screens.click(settings.findViewById(R.id.setting_item_view2));
        // Clearing chats also asks for confirmation, and it empties the local repository filled at
        // the start.
        Taps.inDialog(settings.getString(R.string.close));
        assertTrue(ChannelRepository.getAllChannels().isEmpty());

        Screens.click(settings.findViewById(R.id.setting_item_view3));
        // Logout starts the login screen asynchronously. peekNextStartedActivity waits without
        // consuming, and getNextStartedActivity then takes the intent to check its class.
        ChatServerRule.waitFor("the login screen", () -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserUtil.isLoggedIn());
        sameUser.close();
    }

    @Test
    public void chosenLanguageShowsOnTheSettingsPagesAndAfterARestart() throws Exception {
        // The default locale is saved so that the finally block can give it back to later tests.
        Locale before = Locale.getDefault();
        chat.loginAs("13900091003", "Lang");
        try {
            // Each round builds a fresh settings page, so the row text shows the saved language.
            // Ending on Chinese again checks the switch in both directions and leaves Chinese as
            // the saved choice for the restart below.
            assertEquals("账号与安全", accountRowAfterChoosing(R.id.input_chinese, "zh-CN"));
            assertEquals("Account and security", accountRowAfterChoosing(R.id.input_english, "English"));
            assertEquals("账号与安全", accountRowAfterChoosing(R.id.input_chinese, "zh-CN"));

            // a restart: the new process begins in the system's language, then the application starts
            Locale.setDefault(Locale.US);
            // Both the JVM default and the application's resource configuration are set to US, the
            // way a new process starts in the system language.
            Resources res = RuntimeEnvironment.getApplication().getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(Locale.US);
            res.updateConfiguration(config, res.getDisplayMetrics());
            // Before the application starts again, error messages follow the system language, so
            // this one is still English.
            assertEquals("Wrong verification code", ErrorCodeMapper.getInstance().getMessage("CAPTCHA_INVALID"));
            // Running the application's onCreate again must reapply the saved zh-CN choice, so
            // both the settings row and the error mapper turn Chinese.
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals("账号与安全", accountRow());
            assertEquals("验证码错误", ErrorCodeMapper.getInstance().getMessage("CAPTCHA_INVALID"));
        } finally {
            // Resets the app's locale manager and the JVM default, so later tests don't inherit
            // Chinese.
            LocaleManager.setLocale(Locale.US, "");
            Locale.setDefault(before);
        }
    }

    /** Chooses the language on the Language page, saves, and returns what a new settings page shows. */
    private String accountRowAfterChoosing(int option, String locale) throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(settings.findViewById(R.id.setting_item_view10));
        Activity language = Screens.next(settings);
        Screens.click(language.findViewById(option));
        // The count is taken before Save, so the wait below notices only the toast caused by this
        // save.
        int toasts = ShadowToast.shownToastCount();
        Screens.click(language.findViewById(R.id.save));
        ChatServerRule.waitFor("the reply", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(language.getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
        assertEquals(locale, UserUtil.getLocale());
        return accountRow();
    }

    /** The "Account and security" row of a newly started settings page. */
    private String accountRow() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row is a ViewGroup whose first child is its title TextView.
        return ((TextView) ((ViewGroup) settings.findViewById(R.id.setting_item_view6)).getChildAt(0)).getText().toString();
    }
}
