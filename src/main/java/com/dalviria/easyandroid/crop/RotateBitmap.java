package com.dalviria.easyandroid.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ali.fixHelper;

/**
 * An object wrapper for an updatable Bitmap and its rotation.
 */
class RotateBitmap {
    private Bitmap bitmap;
    private int rotation;

    static {
        fixHelper.fixfunc(new int[]{9308, 9309, 9310, 9311, 9312, 9313, 9314, 9315, 9316});
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Rotates the bitmap about its centre and moves it back into the rotated bounds.
     */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            matrix.preTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2, getHeight() / 2);
        }
        return matrix;
    }

    /**
     * Recycles the bitmap and drops it.
     */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Whether the rotation swaps width and height (90 or 270 degrees).
     */
    public boolean isOrientationChanged() {
        return (rotation / 90) % 2 != 0;
    }

    /**
     * Height after the rotation.
     */
    public int getHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }

    /**
     * Width after the rotation.
     */
    public int getWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Java's % keeps the sign, so 450 becomes 90, -90 stays -90 and -450 becomes -90; stored
        // rotation lies between -359 and 359.
        this.rotation = rotation % 360;
    }
}
