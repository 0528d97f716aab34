// Thin hand-on for Joda-Time 2.10 (served): this scrambled name stands for org.joda.time.DateTime.
// new b_2() = now, new b_2(String iso) = parsed instant, d() = toInstant() (its toString is the
// UTC ISO-8601 stamp, the shape the server's created_at values have), j() = getMillis().
package h.b.a;

import org.joda.time.DateTime;
import org.joda.time.Instant;

public class b_2 {
    private final DateTime dateTime;

    public b_2() {
        dateTime = new DateTime();
    }

    public b_2(Object instant) {
        dateTime = new DateTime(instant);
    }

    public Instant d() {
        return dateTime.toInstant();
    }

    public long j() {
        return dateTime.getMillis();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}
