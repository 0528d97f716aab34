// Thin hand-on for socket.io-client 1.0.1 (served): this scrambled name stands for io.socket.emitter.Emitter,
// with the nested a_3 standing for Emitter.Listener (a(Object...) = call); c.c.b.e_2.b(event, listener)
// adapts it to the real listener.
package c.c.c;

public class a_2 {

    @FunctionalInterface
    public interface a_3 {
        void a(Object... args);
    }
}
