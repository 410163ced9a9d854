/*
 * Glide bitmap transformation that rounds an image's corners by drawing a rounded rectangle and
 * then painting the image over it through a shared SRC_IN paint. The static block builds that
 * paint once for the class, before any transform can run. Each call reuses a pooled bitmap when
 * one fits.
 */
package com.dalviria.easyandroid.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.ali.fixHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * 使用Mask图片裁剪圆角图片
 */
public class MaskTransformation implements Transformation<Bitmap> {
    /**
     * Shared by all instances. SRC_IN keeps the drawn image only where the canvas already holds
     * pixels, so the shape drawn first acts as the mask.
     */
    private static Paint maskPaint;
    private BitmapPool bitmapPool;
    private Context context;
    private int radius;

    public MaskTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius);
    }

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
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    /**
     * Draws a rounded rectangle of the image's size with corners of radius pixels as the mask, then the image
     * through maskPaint: the result keeps the image's size, with its corners cut round.
     */
    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // No pooled bitmap of that size and config was available, so a fresh one is allocated.
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only this shape's alpha matters, because the image replaces its colour in the next step;
        // anti-aliasing gives the corners partial alpha, so their edges come out soft.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, shapePaint);
        canvas.drawBitmap(source, 0, 0, maskPaint);
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        // Includes the radius, so results with different radii get different cache keys.
        return "MaskTransformation(radius=" + radius + ")";
    }
}
