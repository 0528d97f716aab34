// Thin hand-on for RxJava 2.2 (served): this scrambled name stands for io.reactivex.schedulers.Schedulers.
// b() = io().
package c.b.s;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    private b_2() {
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
