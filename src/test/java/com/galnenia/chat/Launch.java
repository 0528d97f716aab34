package com.galnenia.chat;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the chat server replacement starts on the loopback address, then
 * the application starts under Robolectric as Android would (CyanApplication, then the launcher), and each screen it reaches is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Rule
    public ChatServerRule chat = new ChatServerRule();

    @Test
    public void start() throws Exception {
        Activity screen = Screens.launch();
        Screens.shot(screen, "1-" + screen.getClass().getSimpleName());
        for (int i = 2; (screen = Screens.next(screen)) != null && i < 6; i++) {
            Screens.shot(screen, i + "-" + screen.getClass().getSimpleName());
            System.out.println("Reached " + screen.getClass().getName());
        }
    }
}
