// Thin hand-on for RxJava 2.2 (served): this scrambled name stands for io.reactivex.disposables.Disposable.
// c() = isDisposed, b() = dispose.
package c.b.m;

import io.reactivex.disposables.Disposable;

public class b_2 {
    private final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    public boolean c() {
        return disposable.isDisposed();
    }

    public void b() {
        disposable.dispose();
    }
}
