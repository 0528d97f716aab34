// Thin hand-on for Joda-Time 2.10 (served): a plainly renamed base over org.joda.time.DateTime.
// isExpired() = DateTime.isBeforeNow().
package ext.time.core.base;

import org.joda.time.DateTime;

public abstract class DateTimeBase {
    protected final DateTime dateTime;

    protected DateTimeBase(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isExpired() {
        return dateTime.isBeforeNow();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}
