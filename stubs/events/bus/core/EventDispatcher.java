// Thin hand-on for greenrobot EventBus 3.2 (served): a plainly renamed alias; getDefault() is
// org.greenrobot.eventbus.EventBus.getDefault() itself.
package events.bus.core;

import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
