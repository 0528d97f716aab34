// Thin hand-on for RxJava 2.2 (served): this scrambled name stands for io.reactivex.ObservableOnSubscribe
// (a(emitter) = subscribe); the nested Emitter wraps io.reactivex.ObservableEmitter (a(value) = onNext).
package c.b;

import io.reactivex.ObservableEmitter;

@FunctionalInterface
public interface g_2<T> {
    void a(Emitter<T> emitter) throws Exception;

    final class Emitter<T> {
        private final ObservableEmitter<T> emitter;

        Emitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        public void a(T value) {
            emitter.onNext(value);
        }
    }
}
