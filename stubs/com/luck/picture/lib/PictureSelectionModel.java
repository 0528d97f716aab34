// Stand-in for PictureSelector 2.x's PictureSelectionModel (LuckSiege, not served on Maven
// Central): the options of one pick, then forResult(requestCode) starts it. The pick itself is
// handed on to the system: the gallery is an ACTION_GET_CONTENT image chooser, the camera is
// MediaStore.ACTION_IMAGE_CAPTURE; PictureSelector.obtainMultipleResult reads the answer back.
// isCamera, compress and circleDimmedLayer are options of the library's own picker and cropper
// screens (camera tile, compression, round crop mask) that have no counterpart in the system
// picker, so they are taken and left unused.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class PictureSelectionModel {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    final Activity activity;
    final boolean camera;
    final int mimeType;
    int maxSelectNum = 9;
    int selectionMode = MULTIPLE;
    boolean enableCrop;
    int aspectRatioX;
    int aspectRatioY;
    Uri cameraOutput;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** maxSelectNum: at most this many pictures are taken from one pick. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** selectionMode: SINGLE (1) or MULTIPLE (2). */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** enableCrop: each picture also gets a cropped copy (LocalMedia.getCutPath). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** withAspectRatio of the crop, e.g. 1:1. */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    /** isCamera: a camera tile in the library's own gallery screen; the system picker has none. */
    public PictureSelectionModel isCamera(boolean option) {
        return this;
    }

    /** compress: an option of the library's own picker; the system picker has no use for it. */
    public PictureSelectionModel compress(boolean option) {
        return this;
    }

    /** circleDimmedLayer: the round mask of the library's own crop screen; the crop here has none. */
    public PictureSelectionModel circleDimmedLayer(boolean option) {
        return this;
    }

    /**
     * forResult: starts the system picker (or camera) for the activity's onActivityResult with
     * this request code.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraOutput = newCameraOutput();
            if (cameraOutput != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MULTIPLE && maxSelectNum > 1);
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** A new picture entry in the media store for the camera to write into; null if refused. */
    private Uri newCameraOutput() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
