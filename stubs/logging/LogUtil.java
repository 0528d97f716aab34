// Thin hand-on for orhanobut Logger 2.2 (served): a plainly renamed wrapper of com.orhanobut.logger.Logger.
// log(message) = Logger.d, tag(tag) = Logger.t(tag) whose log = d and error = e.
package logging;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String message) {
        Logger.d(message);
    }

    public static TagPrinter tag(String tag) {
        return new TagPrinter(Logger.t(tag));
    }

    /** Stands for com.orhanobut.logger.Printer (what Logger.t returns). */
    public static final class TagPrinter {
        private final Printer printer;

        TagPrinter(Printer printer) {
            this.printer = printer;
        }

        public void log(Object object) {
            printer.d(object);
        }

        public void log(String message, Object... args) {
            printer.d(message, args);
        }

        public void error(String message, Object... args) {
            printer.e(message, args);
        }
    }
}
