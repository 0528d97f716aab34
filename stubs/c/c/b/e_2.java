// Thin hand-on for socket.io-client 1.0.1 (served): this scrambled name stands for io.socket.client.Socket.
// b(event, listener) = on, c() = connect, k() = open, d() = connected, a(event, args...) = emit
// (a trailing c.c.b.a_2 becomes the io.socket.client.Ack), f() = disconnect, a() = off().
package c.c.b;

import c.c.c.a_2.a_3;

import io.socket.client.Ack;
import io.socket.client.Socket;

public class e_2 {
    private final Socket socket;

    public e_2(Socket socket) {
        this.socket = socket;
    }

    public e_2 b(String event, final a_3 listener) {
        socket.on(event, listener::a);
        return this;
    }

    public e_2 c() {
        socket.connect();
        return this;
    }

    public e_2 k() {
        socket.open();
        return this;
    }

    public boolean d() {
        return socket.connected();
    }

    public e_2 a(String event, Object... args) {
        if (args.length > 0 && args[args.length - 1] instanceof a_2) {
            final a_2 ack = (a_2) args[args.length - 1];
            Object[] rest = new Object[args.length - 1];
            System.arraycopy(args, 0, rest, 0, rest.length);
            socket.emit(event, rest, (Ack) ack::a);
        } else {
            socket.emit(event, args);
        }
        return this;
    }

    public e_2 f() {
        socket.disconnect();
        return this;
    }

    public e_2 a() {
        socket.off();
        return this;
    }
}
