// Stand-in for DBFlow 4.x's config.FlowManager (not served): init(FlowConfig) and
// getModelAdapter(Class). Real DBFlow finds the database through a holder class its annotation
// processor generates; here the app's own definition class (DATABASE_CLASS, a DatabaseDefinition
// whose constructor takes the DatabaseHolder) plays that part and is loaded by name.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    static final String DATABASE_CLASS = "com.galnenia.factory.db.AppDatabase";

    private static final DatabaseHolder holder = new DatabaseHolder();
    private static DatabaseDefinition database;

    private FlowManager() {
    }

    /**
     * Sets up the app database with the config's context (each call starts
     * afresh, as with a new application) and, when asked to, opens it, creating the tables.
     */
    public static synchronized void init(FlowConfig config) {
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

    /** The adapter of a table class. */
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabase().getModelAdapterForTable(table);
        if (adapter == null) {
            throw new IllegalArgumentException("No table adapter for " + table.getName());
        }
        return adapter;
    }
}
