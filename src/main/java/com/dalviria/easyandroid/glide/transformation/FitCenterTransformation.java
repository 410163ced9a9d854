/*
 * Glide bitmap transformation that scales the image to fit within the requested size, keeping its
 * aspect ratio, by delegating each call to Glide's FitCenter over this instance's bitmap pool. The
 * Context constructor takes the pool from Glide.
 */
package com.dalviria.easyandroid.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * Glide图片进行等比例缩放变换
 */
public class FitCenterTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    static {
        fixHelper.fixfunc(new int[]{6796, 6797});
    }

    public FitCenterTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public FitCenterTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        return new FitCenter(bitmapPool).transform(resource, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // The same fixed id for every instance, since the transformation has no parameters of its
        // own.
        return "FitCenterTransformation()";
    }
}
