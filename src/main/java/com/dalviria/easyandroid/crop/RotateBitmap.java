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
        // binds the bodies of the native methods below
        fixHelper.fixfunc(new int[]{9308, 9309, 9310, 9311, 9312, 9313, 9314, 9315, 9316});
    }

    public native void a(Bitmap bitmap);

    public native Bitmap b();

    public native int a();

    public native void a(int rotation);

    public native Matrix c();

    public native void g();

    public native boolean d();

    public native int e();

    public native int f();

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Java's % keeps the sign, so 450 becomes 90, -90 stays -90 and -450 becomes -90; stored
        // rotation lies between -359 and 359.
        this.rotation = rotation % 360;
    }
}
