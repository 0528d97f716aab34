// Stand-in for DBFlow 4.x's structure.database.DatabaseStatement under its scrambled name
// b.t.a.a.i.f.c_2 (not served): the same class as DatabaseStatement; the one the wrapper hands out.
package b.t.a.a.i.f;

import android.database.sqlite.SQLiteStatement;

public class c_2 extends DatabaseStatement {

    public c_2(SQLiteStatement statement) {
        super(statement);
    }
}
