// Thin hand-on for greenrobot EventBus 3.2 (served): a plainly renamed alias (also reached as
// ext.events.bus.EventHub, re-pointed here). getDefault() is org.greenrobot.eventbus.EventBus.getDefault();
// getInstance().publish(event) = EventBus.getDefault().post(event).
package event;

import org.greenrobot.eventbus.EventBus;

public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    private EventHub() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void publish(Object event) {
        EventBus.getDefault().post(event);
    }
}
