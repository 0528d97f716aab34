/*
 * Robolectric test that the started application has created its database with the expected tables,
 * and that saving a channel with the same id twice updates one stored row instead of adding a
 * second.
 */
package com.galnenia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.galnenia.factory.db.AppDatabase;
import com.galnenia.factory.db.ChannelDB;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ChannelRepository;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithItsDatabase() {
        // The cast fails at once if the test run does not use the app's own Application class.
        CyanApplication app = (CyanApplication) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CyanApplication);

        Set<String> tables = new HashSet<>();
        // Opened read-only by path, so the check sees the tables on disk without going through the
        // app's database layer.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabase.NAME + ".db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        db.close();
        assertTrue(tables.toString(), tables.containsAll(Set.of("ChannelDB", "FriendRequestDB", "User", "MessageDB")));

        ChannelDB channel = new ChannelDB();
        channel.setId(7);
        channel.setType("g");
        channel.setName("Weekend hikers");
        channel.setMember_count(3);
        channel.setMuted(true);
        // The second save reuses id 7, so the read-back must show the renamed channel with its
        // other fields kept and exactly one channel in the repository.
        channel.save();
        channel.setName("Weekend hikers club");
        channel.save();

        ChannelDB read = ChannelRepository.getChannel(7);
        assertEquals("Weekend hikers club", read.getName());
        assertEquals("g", read.getType());
        assertEquals(3, read.getMember_count());
        assertTrue(read.isMuted());
        assertEquals(1, ChannelRepository.getChannels().size());
    }
}
