// Stand-in for DBFlow 4.x's sql.language.SQLite (not served). Only selectCountOf() is called:
// selectCountOf().from(X).where(clause).hasData(db) runs SELECT COUNT(*) FROM X WHERE clause with
// the clause's values as ? arguments.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SQLite {

    private SQLite() {
    }

    public static CountOf selectCountOf() {
        return new CountOf();
    }

    public static final class CountOf {

        public <T> From<T> from(Class<T> table) {
            return new From<>(table);
        }
    }

    public static final class From<T> {

        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        public Where<T> where(OperatorGroup clause) {
            return new Where<>(table, clause);
        }
    }

    public static final class Where<T> {

        private final Class<T> table;
        private final OperatorGroup clause;

        Where(Class<T> table, OperatorGroup clause) {
            this.table = table;
            this.clause = clause;
        }

        public long count(DatabaseWrapper wrapper) {
            String query = "SELECT COUNT(*) FROM " + FlowManager.getModelAdapter(table).getTableName();
            if (!clause.isEmpty()) {
                query += " WHERE " + clause.getQuery();
            }
            // The clause's values reach rawQuery as ? arguments here. DBFlow instead writes them
            // into the query text.
            try (FlowCursor cursor = wrapper.rawQuery(query, clause.getArgs())) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            }
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            return count(wrapper) > 0;
        }
    }
}
