// Stand-in for DBFlow 4.x's structure.database.DatabaseWrapper (not served; scrambled package
// b.t.a.a.i.f): the open SQLiteDatabase. Queries take their values as ? arguments. Also reached
// as d_2.
package b.t.a.a.i.f;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {

    protected final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public e_2 rawQuery(String query, String[] selectionArgs) {
        return new e_2(database.rawQuery(query, selectionArgs));
    }

    public c_2 compileStatement(String rawQuery) {
        return new c_2(database.compileStatement(rawQuery));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
