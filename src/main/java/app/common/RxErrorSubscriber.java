package app.common;

import task.TaskObserver;

public abstract class RxErrorSubscriber implements TaskObserver {


    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable t) {
    }
}
