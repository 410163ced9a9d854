package com.dalviria.easyandroid.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Glide图片进行等比例缩放变换
 */
public class FitCenterTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    static {
        // Runs once when the class loads, so it always precedes both constructors and any native
        // call.
        fixHelper.fixfunc(new int[]{6796, 6797});
    }

    /**
     * Takes the bitmap pool that Glide already holds for this context.
     */
    public FitCenterTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public FitCenterTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override
    public native Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight);

    @Override
    public native String getId();
}
