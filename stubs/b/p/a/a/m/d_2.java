// Stand-in for PictureSelector 2.x's PictureFileUtils under its scrambled name b.p.a.a.m.d_2 (the
// library is not served on Maven Central): a(context) = deleteCacheDirFile, removes the picture
// copies the picker stand-in keeps in its cache folder.
package b.p.a.a.m;

import android.content.Context;

import com.luck.picture.lib.PictureSelector;

import java.io.File;

public final class d_2 {

    private d_2() {
    }

    /** deleteCacheDirFile. */
    public static void a(Context context) {
        File[] files = PictureSelector.getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
