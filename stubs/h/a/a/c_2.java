// Thin hand-on for greenrobot EventBus 3.2 (served): this scrambled name stands for
// org.greenrobot.eventbus.EventBus. d() = getDefault(), b(event) = post(event).
package h.a.a;

import org.greenrobot.eventbus.EventBus;

public class c_2 {
    private static final c_2 DEFAULT = new c_2(EventBus.getDefault());

    private final EventBus bus;

    c_2(EventBus bus) {
        this.bus = bus;
    }

    public static c_2 d() {
        return DEFAULT;
    }

    public void b(Object event) {
        bus.post(event);
    }
}
