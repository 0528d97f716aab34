// Stand-in for AdvancedLuban's OnMultiCompressListener (me.shaohui.advancedluban, not served on
// Maven Central): the several-pictures callbacks of the compressor Luban, all called on the main
// thread.
package me.shaohui.advancedluban;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    /** The compressed copies, in the order the pictures were given. */
    void onSuccess(List<File> files);

    void onError(Throwable t);
}
