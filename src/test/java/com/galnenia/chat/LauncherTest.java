package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galnenia.chat.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void notLoggedInTheLauncherReachesLogin() throws Exception {
        Activity welcome = Screens.launch();
        assertTrue(welcome.isFinishing());
        Activity next = Screens.next(welcome);
        assertEquals(LoginActivity.class, next.getClass());
        assertTrue(next.findViewById(R.id.et_phone_num).isShown());
    }
}
