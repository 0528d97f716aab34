/*
 * Gives onStart and onError empty bodies, so subclasses implement only the remaining compression
 * callbacks.
 */
package app.common;

import me.shaohui.advancedluban.OnCompressListener;

public abstract class CompressListenerAdapter implements OnCompressListener {


    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable t) {
    }
}
