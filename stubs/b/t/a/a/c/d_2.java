// Stand-in for DBFlow 4.x's config.FlowConfig and FlowConfig.Builder under their scrambled names
// b.t.a.a.c.d_2 / d_2.a_2 (not served): the context and whether to open the databases at init.
package b.t.a.a.c;

import android.content.Context;

public final class d_2 {

    private final Context context;
    private final boolean openDatabasesOnInit;

    d_2(a_2 builder) {
        context = builder.context;
        openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    public Context getContext() {
        return context;
    }

    public boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    /** FlowConfig.Builder. */
    public static final class a_2 {

        final Context context;
        boolean openDatabasesOnInit;

        public a_2(Context context) {
            this.context = context;
        }

        /** openDatabasesOnInit(boolean). */
        public a_2 a(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        /** build(). */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
