// Stand-in for PictureSelector 2.x's LocalMedia (LuckSiege, not served on Maven Central): one
// picked picture as a local file, and its cropped copy when cropping was asked for.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    /** The picked picture as a local file path. */
    public String getPath() {
        return path;
    }

    /** The cropped copy's file path, or null when no crop was asked for. */
    public String getCutPath() {
        return cutPath;
    }
}
