package com.galnenia.factory.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The app's one database and its four tables. FlowManager.init creates it (by this class name, in
 * place of the holder DBFlow's annotation processor would generate) and creates the tables with
 * the adapters' creation queries on first open.
 */
public final class AppDatabase extends DatabaseDefinition {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;

    public AppDatabase(DatabaseHolder holder) {
        addModelAdapter(new ChannelDB_Table(this), holder);
        addModelAdapter(new FriendRequestDB_Table(this), holder);
        addModelAdapter(new MessageDB_Table(this), holder);
        addModelAdapter(new User_Table(holder, this), holder);
    }

    @Override
    public String getDatabaseName() {
        return NAME + ".db";
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
