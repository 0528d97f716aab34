// Thin hand-on for greenrobot EventBus 3.2 (served): a plainly renamed alias; getDefault() is
// org.greenrobot.eventbus.EventBus.getDefault() itself (register/isRegistered/unregister/post).
package event.bus.core;

import org.greenrobot.eventbus.EventBus;

public final class MessageBus {
    private MessageBus() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
