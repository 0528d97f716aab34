/*
 * Makes onStart and onError do nothing for multi-file compression, leaving subclasses only the
 * remaining callbacks.
 */
package app.common;

import me.shaohui.advancedluban.OnMultiCompressListener;

public abstract class MultiCompressListenerAdapter implements OnMultiCompressListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable t) {
    }
}
