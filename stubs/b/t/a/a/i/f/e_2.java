// Stand-in for DBFlow 4.x's structure.database.FlowCursor under its scrambled name b.t.a.a.i.f.e_2
// (not served): the same class as FlowCursor; the one the wrapper's queries return.
package b.t.a.a.i.f;

import android.database.Cursor;

public class e_2 extends FlowCursor {

    public e_2(Cursor cursor) {
        super(cursor);
    }
}
