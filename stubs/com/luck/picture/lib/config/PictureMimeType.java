// Stand-in for PictureSelector 2.x's PictureMimeType (LuckSiege, not served on Maven Central):
// the kind of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int IMAGE = 1;

    private PictureMimeType() {
    }

    /** Pick pictures only. */
    public static int ofImage() {
        return IMAGE;
    }
}
