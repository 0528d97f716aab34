// Thin hand-on for RxJava 2.2 (served): this scrambled name stands for io.reactivex.Observable.
// static a(g_2) = create, b(Scheduler) = subscribeOn, a(Scheduler) = observeOn, b(d_2) = subscribe(Consumer).
package c.b;

import c.b.m.b_2;
import c.b.o.d_2;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class e_2<T> {
    private final Observable<T> observable;

    e_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> e_2<T> a(final g_2<T> source) {
        return new e_2<>(Observable.create(emitter -> source.a(new g_2.Emitter<>(emitter))));
    }

    public e_2<T> b(Scheduler scheduler) {
        return new e_2<>(observable.subscribeOn(scheduler));
    }

    public e_2<T> a(Scheduler scheduler) {
        return new e_2<>(observable.observeOn(scheduler));
    }

    public b_2 b(final d_2<? super T> onNext) {
        return new b_2(observable.subscribe(onNext::a));
    }
}
