// Stand-in for DBFlow 4.x's structure.database.DatabaseWrapper under its scrambled name
// b.t.a.a.i.f.d_2 (not served): the same class as DatabaseWrapper; the one the database hands out.
package b.t.a.a.i.f;

import android.database.sqlite.SQLiteDatabase;

public class d_2 extends DatabaseWrapper {

    public d_2(SQLiteDatabase database) {
        super(database);
    }
}
