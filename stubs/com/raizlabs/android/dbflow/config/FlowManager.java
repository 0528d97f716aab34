// Stand-in for DBFlow 4.x's config.FlowManager (not served). The class name is real and its called
// members are scrambled: a(FlowConfig) = init, c(Class) = getModelAdapter. Real DBFlow finds the
// database through a holder class its annotation processor generates; here the app's own
// definition class (DATABASE_CLASS, a DatabaseDefinition whose constructor takes the
// DatabaseHolder) plays that part and is loaded by name.
package com.raizlabs.android.dbflow.config;

import b.t.a.a.c.DatabaseDefinition;
import b.t.a.a.c.DatabaseHolder;
import b.t.a.a.c.d_2;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    static final String DATABASE_CLASS = "com.galnenia.factory.db.AppDatabase";

    private static final DatabaseHolder holder = new DatabaseHolder();
    private static DatabaseDefinition database;

    private FlowManager() {
    }

    /**
     * init(FlowConfig): sets up the app database with the config's context (each call starts
     * afresh, as with a new application) and, when asked to, opens it, creating the tables.
     */
    public static synchronized void a(d_2 config) {
        try {
            database = (DatabaseDefinition) Class.forName(DATABASE_CLASS)
                    .getConstructor(DatabaseHolder.class)
                    .newInstance(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the database definition " + DATABASE_CLASS, e);
        }
        database.init(config.getContext());
        if (config.openDatabasesOnInit()) {
            database.getWritableDatabase();
        }
    }

    public static synchronized DatabaseDefinition getDatabase() {
        if (database == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return database;
    }

    /** getModelAdapter(Class): the adapter of a table class. */
    public static <T> ModelAdapter<T> c(Class<T> table) {
        ModelAdapter<T> adapter = getDatabase().getModelAdapterForTable(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No table adapter for " + table.getName());
        }
        return adapter;
    }
}
