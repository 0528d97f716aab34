// Stand-in for PictureSelector 2.x's PictureMimeType (LuckSiege, not served on Maven Central):
// the kind of media to pick. c() = ofImage().
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int IMAGE = 1;

    private PictureMimeType() {
    }

    /** ofImage: pick pictures only. */
    public static int c() {
        return IMAGE;
    }
}
