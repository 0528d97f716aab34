// Stand-in for PictureSelector 2.x's PictureFileUtils (the library is not served on Maven
// Central): deleteCacheDirFile removes the picture copies the picker stand-in keeps in its cache
// folder.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.PictureSelector;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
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
