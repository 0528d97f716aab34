// Thin hand-on for socket.io-client 1.0.1 (served): this scrambled name stands for io.socket.client.Ack.
// a(Object...) = call; e_2.a(event, args..., ack) adapts it to the real Ack.
package c.c.b;

public interface a_2 {
    void a(Object... args);
}
