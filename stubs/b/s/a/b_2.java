// Thin hand-on for orhanobut Logger 2.2 (served): this scrambled name stands for com.orhanobut.logger.Logger.
// static a(tag) = t(tag), giving a Printer whose a(Object) = d(Object), a(String) = json(String),
// b(String, args...) = e(String, args...); static a(message, args...) = e(message, args...).
package b.s.a;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

public final class b_2 {
    private b_2() {
    }

    public static TaggedPrinter a(String tag) {
        return new TaggedPrinter(Logger.t(tag));
    }

    public static void a(String message, Object... args) {
        Logger.e(message, args);
    }

    /** Stands for com.orhanobut.logger.Printer (what Logger.t returns). */
    public static final class TaggedPrinter {
        private final Printer printer;

        TaggedPrinter(Printer printer) {
            this.printer = printer;
        }

        public void a(Object object) {
            printer.d(object);
        }

        public void a(String json) {
            printer.json(json);
        }

        public void b(String message, Object... args) {
            printer.e(message, args);
        }
    }
}
