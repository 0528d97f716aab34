// Thin hand-on for Joda-Time 2.10 (served): a plainly renamed helper over org.joda.time.DateTime.
// new DateTimeHelper() = now, new DateTimeHelper(iso) = parsed, now() = the current instant (UTC ISO-8601
// toString, like h.b.a.b_2's), getMillis(). truncate(minutes) floors the time to the start of its
// slot of that many minutes; isSameAs(millis) tells whether millis falls in the same slot (for an
// untruncated helper: the same instant).
package ext.time.core;

import ext.time.core.base.DateTimeBase;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Instant;

public class DateTimeHelper extends DateTimeBase {
    private final int slotMinutes;

    public DateTimeHelper() {
        this(new DateTime(), 0);
    }

    public DateTimeHelper(Object instant) {
        this(new DateTime(instant), 0);
    }

    private DateTimeHelper(DateTime dateTime, int slotMinutes) {
        super(dateTime);
        this.slotMinutes = slotMinutes;
    }

    public Instant now() {
        return Instant.now();
    }

    public long getMillis() {
        return dateTime.getMillis();
    }

    public DateTimeHelper truncate(int minutes) {
        return new DateTimeHelper(floor(dateTime, minutes), minutes);
    }

    public boolean isSameAs(long millis) {
        if (slotMinutes <= 0) {
            return dateTime.isEqual(millis);
        }
        return floor(new DateTime(millis, dateTime.getZone()), slotMinutes).isEqual(dateTime);
    }

    private static DateTime floor(DateTime time, int minutes) {
        long slot = Duration.standardMinutes(minutes).getMillis();
        return time.minus(Math.floorMod(time.getMillis(), slot));
    }
}
