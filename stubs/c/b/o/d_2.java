// Thin hand-on for RxJava 2.2 (served): this scrambled name stands for io.reactivex.functions.Consumer
// (a(value) = accept); c.b.e_2.b(d_2) adapts it to the real Consumer.
package c.b.o;

@FunctionalInterface
public interface d_2<T> {
    void a(T value) throws Exception;
}
