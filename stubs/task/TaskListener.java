// Stand-in for AdvancedLuban's OnMultiCompressListener (me.shaohui.advancedluban, not served on
// Maven Central), under the name the app uses: the several-pictures callbacks of the compressor
// d.a.a.a_2, all called on the main thread.
package task;

import java.io.File;
import java.util.List;

public interface TaskListener {

    void onStart();

    /** The compressed copies, in the order the pictures were given. */
    void onSuccess(List<File> files);

    void onError(Throwable t);
}
