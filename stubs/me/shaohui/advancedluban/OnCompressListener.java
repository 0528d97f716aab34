// Stand-in for AdvancedLuban's OnCompressListener (me.shaohui.advancedluban, not served on Maven
// Central): the single-picture callbacks of the compressor Luban, all called on the main thread.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    /** The compressed copy of the picture. */
    void onSuccess(File file);

    void onError(Throwable t);
}
