// Stand-in for DBFlow 4.x's structure.database.FlowCursor (not served; scrambled package
// b.t.a.a.i.f): a Cursor that reads a column by name with a default when the column is absent or
// NULL. The scrambled members a/b/c are getIntOrDefault/getLongOrDefault/getStringOrDefault and
// a(int) is getBoolean. Also reached as e_2.
package b.t.a.a.i.f;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    /** getIntOrDefault(columnName): 0 when the column is absent or NULL. */
    public int a(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getInt(index) : 0;
    }

    /** getLongOrDefault(columnName): 0 when the column is absent or NULL. */
    public long b(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getLong(index) : 0L;
    }

    /** getStringOrDefault(columnName): null when the column is absent or NULL. */
    public String c(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? getString(index) : null;
    }

    /** getBoolean(index): a stored 1 is true. */
    public boolean a(int index) {
        return getInt(index) == 1;
    }
}
