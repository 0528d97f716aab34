// Thin hand-on for RxAndroid 2.1 (served): this scrambled name stands for
// io.reactivex.android.schedulers.AndroidSchedulers. a() = mainThread().
package c.b.l.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
