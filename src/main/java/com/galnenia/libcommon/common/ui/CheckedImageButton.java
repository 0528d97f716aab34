/*
 * Extends ImageButton with a checked flag and two sets of background and image sources. Every
 * setter stores its value and then calls refresh, which picks the set that matches the flag and
 * applies it. Within each state, setting a bitmap clears the image id and setting an image id
 * clears the bitmap.
 */
package com.galnenia.libcommon.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button with a checked state: it shows the normal background and image, or the checked
 * ones, and switches between them on setChecked. Images are given as resource ids or bitmaps.
 */
public class CheckedImageButton extends ImageButton {

    private boolean checked;
    private int normalBkResId;
    private int checkedBkResId;
    private int normalImageId;
    private int checkedImageId;
    private Bitmap normalImage;
    private Bitmap checkedImage;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public void setNormalBkResId(int normalBkResId) {
        this.normalBkResId = normalBkResId;
        refresh();
    }

    public void setCheckedBkResId(int checkedBkResId) {
        this.checkedBkResId = checkedBkResId;
        refresh();
    }

    public void setNormalImageId(int normalImageId) {
        this.normalImageId = normalImageId;
        this.normalImage = null;
        refresh();
    }

    public void setCheckedImageId(int checkedImageId) {
        this.checkedImageId = checkedImageId;
        this.checkedImage = null;
        refresh();
    }

    public void setNormalImage(Bitmap normalImage) {
        this.normalImage = normalImage;
        this.normalImageId = 0;
        refresh();
    }

    public void setCheckedImage(Bitmap checkedImage) {
        this.checkedImage = checkedImage;
        this.checkedImageId = 0;
        refresh();
    }

    /**
     * The same padding on all four sides.
     */
    public void setPaddingValue(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Reapplies the sources for the current state. Every setter calls it, so setters can run in
     * any order; for example, setting the checked image before setChecked(true) still shows that
     * image.
     */
    private void refresh() {
        int bk = checked ? checkedBkResId : normalBkResId;
        // A background id of 0 means none was set, so the previous background is left in place
        // rather than cleared.
        if (bk != 0) {
            setBackgroundResource(bk);
        }
        Bitmap bitmap = checked ? checkedImage : normalImage;
        int imageId = checked ? checkedImageId : normalImageId;
        // A bitmap takes precedence over an image id; when neither is set, the current image
        // stays.
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else if (imageId != 0) {
            setImageResource(imageId);
        }
    }
}
