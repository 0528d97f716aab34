// Stand-in for DBFlow 4.x's sql.language.SQLite under its scrambled name b.t.a.a.h.d.c_2 (not
// served). Only b() = selectCountOf() is called: selectCountOf().from(X).where(clause).hasData(db)
// runs SELECT COUNT(*) FROM X WHERE clause with the clause's values as ? arguments.
package b.t.a.a.h.d;

import b.t.a.a.i.f.DatabaseWrapper;
import b.t.a.a.i.f.e_2;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public final class c_2 {

    private c_2() {
    }

    /** selectCountOf(). */
    public static CountOf b() {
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
            String query = "SELECT COUNT(*) FROM " + FlowManager.c(table).getTableName();
            if (!clause.isEmpty()) {
                query += " WHERE " + clause.getQuery();
            }
            try (e_2 cursor = wrapper.rawQuery(query, clause.getArgs())) {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            }
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            return count(wrapper) > 0;
        }
    }
}
