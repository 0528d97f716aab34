// Stand-in for AdvancedLuban's OnCompressListener (me.shaohui.advancedluban, not served on Maven
// Central), under the name the app uses: the single-picture callbacks of the compressor
// d.a.a.a_2, all called on the main thread.
package task;

import java.io.File;

public interface TaskObserver {

    void onStart();

    /** The compressed copy of the picture. */
    void onSuccess(File file);

    void onError(Throwable t);
}
