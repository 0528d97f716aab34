package app.common;

import task.TaskListener;

public abstract class RxErrorConsumer implements TaskListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable t) {
    }
}
