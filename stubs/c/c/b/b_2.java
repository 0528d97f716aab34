// Thin hand-on for socket.io-client 1.0.1 (served): this scrambled name stands for io.socket.client.IO,
// with the nested a_2 standing for IO.Options. a(String, a_2) = IO.socket(uri, options).
package c.c.b;

import io.socket.client.IO;

import java.net.URISyntaxException;

public class b_2 {

    public static e_2 a(String uri, a_2 options) throws URISyntaxException {
        return new e_2(IO.socket(uri, options.toOptions()));
    }

    /**
     * IO.Options (fields inherited from Manager.Options and the engine.io Socket.Options):
     * r = reconnection, s = reconnectionAttempts, t = reconnectionDelay, u = reconnectionDelayMax,
     * y = timeout, l = transports, p = query.
     */
    public static class a_2 {
        // Unset fields keep the library's own defaults.
        private static final IO.Options DEFAULTS = new IO.Options();

        public boolean r = DEFAULTS.reconnection;
        public int s = DEFAULTS.reconnectionAttempts;
        public long t = DEFAULTS.reconnectionDelay;
        public long u = DEFAULTS.reconnectionDelayMax;
        public long y = DEFAULTS.timeout;
        public String[] l = DEFAULTS.transports;
        public String p = DEFAULTS.query;

        IO.Options toOptions() {
            IO.Options options = new IO.Options();
            options.reconnection = r;
            options.reconnectionAttempts = s;
            options.reconnectionDelay = t;
            options.reconnectionDelayMax = u;
            options.timeout = y;
            options.transports = l;
            options.query = p;
            return options;
        }
    }
}
