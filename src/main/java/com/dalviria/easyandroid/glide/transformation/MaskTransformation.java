package com.dalviria.easyandroid.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 使用Mask图片裁剪圆角图片
 */
public class MaskTransformation implements Transformation<Bitmap> {
    /**
     * One paint is shared by every instance, because it is built once in the static block.
     */
    private static Paint maskPaint;
    private BitmapPool bitmapPool;
    private Context context;
    private int radius;

    public MaskTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius);
    }

    /**
     * SRC_IN draws the source only where the destination already has alpha, so painting with this
     * paint clips the image to the mask's shape.
     */
    static void initMaskPaint() {
        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    static {
        fixHelper.fixfunc(new int[]{6763, 6764});
        initMaskPaint();
    }

    public MaskTransformation(Context context, BitmapPool pool, int radius) {
        this.bitmapPool = pool;
        // Keeps the application context, not the caller's, so a passed Activity is not retained.
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override
    public native Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight);

    @Override
    public native String getId();
}
