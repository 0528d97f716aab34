// Thin hand-on for Joda-Time 2.10 (served): a plainly renamed alias of org.joda.time.DateTime.
// new TimePoint(iso) = new DateTime(iso), isAfterNow() = DateTime.isAfterNow().
package time;

import org.joda.time.DateTime;

public class TimePoint {
    private final DateTime dateTime;

    public TimePoint(Object instant) {
        dateTime = new DateTime(instant);
    }

    public boolean isAfterNow() {
        return dateTime.isAfterNow();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}
