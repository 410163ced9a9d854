/*
 * Glide bitmap transformation that crops to the requested size from the centre by handing each
 * call to Glide's own CenterCrop, built over this instance's bitmap pool. The Context constructor
 * takes the app-wide pool from Glide, and the other constructor uses the pool it is given.
 */
package com.dalviria.easyandroid.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide图片从中心处裁减为固定大小
 */
public class CenterCropTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    static {
        fixHelper.fixfunc(new int[]{6816, 6817});
    }

    public CenterCropTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CenterCropTransformation(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    private int targetWidth;
    private int targetHeight;

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        return new CenterCrop(bitmapPool).transform(resource, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // A fixed id with no parameters, so Glide treats the results of every instance as the same
        // transformation in its cache keys.
        return "CenterCropTransformation()";
    }
}
