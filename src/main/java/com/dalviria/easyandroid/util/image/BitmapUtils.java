/*
 * Static helpers that build new bitmaps from existing ones (scaled, rounded, circular, grayscale,
 * reflected), decode images from files or resources at a reduced size, and write bitmaps out as
 * JPEG. The shape effects first paint a mask on a fresh transparent ARGB canvas, then draw the
 * source with SRC_IN so only pixels under the mask are kept. Every decoder uses the same two-pass
 * pattern on one Options object: a bounds-only decode fills outWidth and outHeight, a helper turns
 * those into inSampleSize, and a second decode produces the pixels. saveScaledJpeg chains
 * decodeScaledFile with a JPEG write back over the same file.
 */
package com.dalviria.easyandroid.util.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    // -------------- 缩放 ------------------

    /**
     * 缩放图片，直接返回缩放的值
     *
     * @param bitmap
     * @param new_width
     * @param new_height
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int new_width, int new_height) {
        // 取得图片大小
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //计算缩放率
        float scale_width = ((float) new_width) / width;
        // Width and height get separate factors, so the aspect ratio is not kept; a 200x100 bitmap
        // asked for 100x100 gets factors 0.5 and 1.0 and comes out squashed horizontally.
        float scale_height = ((float) new_height) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // createBitmap applies this matrix to the full source rectangle, and the true flag turns
        // on bilinear filtering while resampling.
        matrix.setScale(scale_width, scale_height);
        //生成缩放后的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // -------------- 圆角 ------------------

    /**
     * 按照给定半径，把图片弄成圆角显示
     *
     * @param bitmap
     * @param pixels
     * @return
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        // ARGB_8888 is needed so the corners cut away by the mask can stay transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        //画布整个，用透明填满
        canvas.drawARGB(0, 0, 0, 0);
        //边缘颜色画笔，抗锯齿
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        //图片大小
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //最重要的Rect类，包括了构造函数，除了两点与宽高创建2，通过float还可以创建RecetF <br/>
        RectF rectF = new RectF(rect);
        // The black rounded rectangle is only a mask; its colour never reaches the output because
        // of the SRC_IN draw that follows.
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        //画上前面设置的边框
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //画上读取到的图片
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The result is a new bitmap of the same size; the input bitmap is left untouched.
        return output;
    }

    /**
     * 圆形
     *
     * @param bitmap
     * @return
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        int width = bitmap.getWidth(), w = 0;
        int height = bitmap.getHeight(), h = 0;
        // 半径、Rect、RectF，极坐标，取其短的那一边 <br/>
        float radius = 0f, left = 0f, top = 0f, right = 0f, bottom = 0f, dst_left, dst_top, dst_right, dst_bottom;
        // The circle's diameter is the shorter side. Taller images take their top square (src top
        // is 0), while wider images take a horizontally centred square.
        if (width <= height) {
            radius = width / 2;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
            w = h = width;
        } else {
            radius = height / 2;
            // Example: a 300x200 bitmap gives radius 100, left 50 and right 250, so src is 50..250
            // by 0..200 and dst is the square 0..200 by 0..200.
            left = (width - height) / 2;
            top = 0;
            right = width - left;
            bottom = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
            w = h = height;
        }
        // The output is only as large as the cropped square, w by h.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // A rounded rectangle whose corner radius is half the side of a square draws a full
        // circle.
        canvas.drawRoundRect(rectF, radius, radius, paint); // 以中心为圆心圆角
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint); //画上读取到的图片
        return output;
    }

    /**
     * 绘制平滑阴影渐变
     *
     * @param originalBitmap
     * @return
     */
    public static Bitmap addReflection(Bitmap originalBitmap) {
        // 创建包含原图和倒影部份的位图，倒影部份高度为原图的五分之一
        Bitmap bitmapWithReflection = Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight() + originalBitmap.getHeight() / 5, Bitmap.Config.ARGB_8888);
        // 创建新的画布，将画布与位图所关联
        Canvas canvas = new Canvas(bitmapWithReflection);
        // 绘制原始图像
        canvas.drawBitmap(originalBitmap, 0, 0, null);

        // 创建原始图像镜面效果部份的Matrix
        Matrix matrix = new Matrix();
        // A vertical scale of -1 flips the copy upside down, which is what makes it a mirror
        // image.
        matrix.preScale(1, -1);

        // 在原始图像下方绘制倒影部份
        canvas.drawBitmap(Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                originalBitmap.getHeight(), matrix, true), 0, originalBitmap.getHeight(), null);

        // 创建画笔
        Paint paint = new Paint();

        // 创建线性的渐变对象
        Shader shader = new LinearGradient(0, originalBitmap.getHeight(), 0,
                bitmapWithReflection.getHeight(),
                0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP);

        // The gradient runs from partly opaque white (alpha 0x70) at the join to fully transparent
        // at the bottom edge.
        paint.setShader(shader);
        // DST_IN keeps the reflection pixels already drawn and scales their alpha by the gradient,
        // so the mirror fades out downward.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // The flipped copy is drawn full height at y equal to the original height, but the canvas
        // is only a fifth taller, so only the strip nearest the join shows. For a 100-pixel-high
        // image the output is 120 high and rows 100..120 hold the reflection.
        canvas.drawRect(0, originalBitmap.getHeight(), originalBitmap.getWidth(), bitmapWithReflection.getHeight(), paint);

        return bitmapWithReflection;
    }

    /**
     * 转为黑白色
     *
     * @param bitmap
     * @return
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        // 取得图片大小
        int height = bitmap.getHeight();
        // 创建黑白图
        Bitmap bmparr = Bitmap.createBitmap(bitmap.getWidth(), height, Bitmap.Config.RGB_565);
        // RGB_565 has no alpha channel, so the grayscale copy holds no transparency.
        Canvas canvas = new Canvas(bmparr);
        Paint paint = new Paint();
        // 创建颜色矩阵，饱和度为0
        ColorMatrix cm = new ColorMatrix();
        // A saturation of 0 makes the filter map each colour to a gray value.
        cm.setSaturation(0);
        // 根据颜色矩阵创建颜色矩阵过滤器
        ColorMatrixColorFilter cmfilter = new ColorMatrixColorFilter(cm);
        // 设置画笔的颜色过滤器
        paint.setColorFilter(cmfilter);
        // 画图片
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bmparr;
    }

    /**
     * 获取黑白圆角图片
     *
     * @param bitmap
     * @param roundPx
     * @return
     */
    public static Bitmap toGrayRoundedCorners(Bitmap bitmap, int roundPx) {
        // Grayscale runs first, then the corners are cut, so the rounding happens on the grayscale
        // copy.
        return roundCorners(toGrayscale(bitmap), roundPx);
    }

    /**
     * 获取圆角
     *
     * @param bitmap
     * @param roundPx
     * @return
     */
    public static Bitmap roundCorners(Bitmap bitmap, int roundPx) {
        // Same mask-then-SRC_IN steps as toRoundedCorners, with an int radius converted to float.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundSize = roundPx;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundSize, roundSize, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 可以设置圆角的漂亮图片来显示
     *
     * @param bitmap
     * @param roundPx
     * @return
     */
    public static BitmapDrawable roundDrawableCorners(BitmapDrawable bitmap, int roundPx) {
        Bitmap processBitmap = bitmap.getBitmap();
        // The rounded bitmap is wrapped in a new drawable; the passed drawable itself is not
        // changed.
        BitmapDrawable roundDrawable = new BitmapDrawable(roundCorners(processBitmap, roundPx));
        return roundDrawable;
    }

    // ---------------- 采样缩放解码 -----------------

    /**
     * 对资源图片进行智能缩放，该方法得到的图片不致于占有内存太大，并且可以简单的实现Image的某种功能
     *
     * @param res       资源
     * @param resId     资源ID（R.drawable.XXX）
     * @param reqWidth  宽度
     * @param reqHeight 高度
     * @return
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        // 首先限制返回值 inJustDecodeBounds=true 来检查图片的大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and
        // returns no pixels, so measuring costs little memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // The second pass reuses the same Options, so the sample size just computed is applied to
        // the real decode.
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 智能缩放文件图片显示
     *
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     */
    public static Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {
        //首先限制返回值inJustDecodeBounds=true
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Same two-pass bounds-then-decode sequence as decodeSampledResource, reading from a file
        // path instead.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        //调用上面定义的方法计算inSampleSize的值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        //使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算inSampleSize，用于压缩图片
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // If the image already fits both limits the sample size stays 1 and the image is decoded
        // at full size.
        if (height > reqHeight || width > reqWidth) {
            //计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // Example: 4000x3000 with a 1000x1000 request gives heightRatio 3 and widthRatio 4, so
            // 4 is returned; the larger ratio is chosen so both sides end up roughly within the
            // request.
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            //选择宽和高中最大的比率作为inSampleSize的值，这样最终图片的宽和高
            //大致都不会超过目标的宽和高。
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    //------------- 图片处理用到的文件系统方法 --------------

    /**
     * 创建.nomedia文件，不让扫描获取
     *
     * @param file
     */
    public static void createNoMediaFile(File file) {
        // Any IOException is swallowed, so callers get no signal when the marker file cannot be
        // created.
        try {
            if (file != null) {
                if (file.isDirectory()) {
                    // For a directory the .nomedia marker goes inside it; for a plain file it goes
                    // into the file's parent directory. Paths that do not exist match neither
                    // branch and nothing happens.
                    new File(file, ".nomedia").createNewFile();
                } else if (file.isFile()) {
                    new File(file.getParent(), ".nomedia").createNewFile();
                }
            }
        } catch (IOException e) {

        }
    }

    /**
     * 删除.nomedia文件，允许扫描获取
     *
     * @param file
     */
    public static void deleteNoMediaFile(File file) {
        try {
            if (file != null) {
                if (file.isDirectory()) {
                    // Mirrors createNoMediaFile: the marker is removed from the directory itself
                    // or from the file's parent.
                    new File(file, ".nomedia").delete();
                } else if (file.isFile()) {
                    new File(file.getParent(), ".nomedia").delete();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * bitmap保存为图片
     *
     * @param bitmap
     * @param filePath
     * @return
     */
    public static String saveBitmap(Bitmap bitmap, String filePath) {
        // Uses a JPEG quality of 50 when the caller gives none.
        return saveBitmap(bitmap, filePath, 50);
    }

    /**
     * bitmap保存为图片
     *
     * @param bitmap
     * @param filePath
     * @param quarlity
     * @return
     */
    public static String saveBitmap(Bitmap bitmap, String filePath, int quarlity) {
        // A null bitmap or empty path returns null without touching the file system.
        if (bitmap == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File imgFile = new File(filePath);
            // Any existing file at the path is removed first, so the JPEG replaces it rather than
            // being appended.
            if (imgFile.exists()) {
                imgFile.delete();
            }

            imgFile.createNewFile();

            FileOutputStream out = new FileOutputStream(imgFile);
            // The output is always JPEG whatever the path's extension, and JPEG stores no alpha
            // channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quarlity, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        }

        // On success the same path string is returned, so a non-null result means the write
        // finished.
        return filePath;
    }

    /**
     * 解码图片，不满足要求的才小于等于原图片大小，否则按照最大宽度、最大高度等比例缩小
     *
     * @param filePath      图片文件路径
     * @param maxWidth      最大宽度
     * @param maxHeight     最大高度
     * @return 解码后的位图
     */
    public static Bitmap decodeScaledFile(String filePath, int maxWidth, int maxHeight) {

        // First pass: read only the image dimensions.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;

        // Then compute the dimensions we would ideally like to decode to.
        int desiredWidth = calculateTargetSize(maxWidth, maxHeight, actualWidth, actualHeight);
        // The same helper is called with the primary and secondary arguments swapped to get the
        // height. Example: a 4000x2000 image with limits 800x600 gives width 800 and height 400.
        int desiredHeight = calculateTargetSize(maxHeight, maxWidth, actualHeight, actualWidth);

        // Decode to the nearest power of two scaling factor.
        options.inJustDecodeBounds = false;
        // Continuing the example, both ratios are 4000/800 = 5 and 2000/400 = 5, so the sample
        // size is 4 and the decoder yields about 1000x500.
        options.inSampleSize = calculatePowerOfTwoScale(actualWidth, actualHeight, desiredWidth, desiredHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

        // If necessary, scale down to the maximal acceptable size.
        if (bitmap != null && (bitmap.getWidth() > desiredWidth || bitmap.getHeight() > desiredHeight)) {
            // When sampling leaves the bitmap larger than desired (1000x500 against 800x400), it
            // is scaled exactly to the desired size and the larger intermediate bitmap is recycled
            // to free its pixel memory at once.
            Bitmap tempBitmap = bitmap;
            bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
            tempBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * 解码图片，不满足要求的才小于等于原图片大小，否则按照最大宽度、最大高度等比例缩小
     *
     * @param file      图片文件
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @return 解码后的位图
     */
    public static Bitmap decodeScaledFile(File file, int maxWidth, int maxHeight) {
        // Same steps as the String-path overload, reading through the file's absolute path.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;

        // Then compute the dimensions we would ideally like to decode to.
        int desiredWidth = calculateTargetSize(maxWidth, maxHeight, actualWidth, actualHeight);
        int desiredHeight = calculateTargetSize(maxHeight, maxWidth, actualHeight, actualWidth);

        // Decode to the nearest power of two scaling factor.
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculatePowerOfTwoScale(actualWidth, actualHeight, desiredWidth, desiredHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        // If necessary, scale down to the maximal acceptable size.
        if (bitmap != null && (bitmap.getWidth() > desiredWidth || bitmap.getHeight() > desiredHeight)) {
            Bitmap tempBitmap = bitmap;
            bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
            tempBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * 解码图片，不满足要求的才小于等于原图片大小，否则按照最大宽度、最大高度等比例缩小
     *
     * @param context   上下文
     * @param resId     图片ID，R.drawable.xxx
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @return 解码后的位图
     */
    public static Bitmap decodeScaledResource(Context context, int resId, int maxWidth, int maxHeight) {

        // Same steps as the file overloads, decoding from the context's resources.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;

        // Then compute the dimensions we would ideally like to decode to.
        int desiredWidth = calculateTargetSize(maxWidth, maxHeight, actualWidth, actualHeight);
        int desiredHeight = calculateTargetSize(maxHeight, maxWidth, actualHeight, actualWidth);

        // Decode to the nearest power of two scaling factor.
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculatePowerOfTwoScale(actualWidth, actualHeight, desiredWidth, desiredHeight);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);

        // If necessary, scale down to the maximal acceptable size.
        if (bitmap != null && (bitmap.getWidth() > desiredWidth || bitmap.getHeight() > desiredHeight)) {
            Bitmap tempBitmap = bitmap;
            bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
            tempBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * 计算不超过缩放比例的最大2的幂
     *
     * @param startWidth        原图宽度
     * @param startHeight       原图高度
     * @param actualWidth       目标宽度
     * @param actualHeight      目标高度
     * @return
     */
    public static int calculatePowerOfTwoScale(int startWidth, int startHeight, int actualWidth, int actualHeight) {
        // Ratios of source size to target size; the smaller one is used so that sampling never
        // shrinks either side below its target.
        double wr = (double) startWidth / actualWidth;
        double hr = (double) startHeight / actualHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        // Doubles n while it stays within the ratio. Example: 3000x2000 to 1000x666 gives ratios
        // 3.0 and about 3.003, min 3.0, so n stops at 2 because 4 > 3.
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        // A ratio below 2, including an upscale where the ratio is under 1, returns 1.
        return (int) n;
    }

    /**
     * @param maxPrimary   主要最大
     * @param maxSecondary 次要最大
     * @param actualPrimary 实际的主要
     * @param actualSecondary 实际的次要
     * @return
     */
    public static int calculateTargetSize(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) {
        int result;
        // A limit of 0 means no limit on that side; with both at 0 the original size is kept.
        if (maxPrimary == 0 && maxSecondary == 0) {
            result = actualPrimary;
        } else if (maxPrimary == 0) {
            // Only the secondary limit is set, so the primary side is scaled in proportion.
            // Example: maxSecondary 800 with actual 2000 primary and 4000 secondary gives
            // 800/4000*2000 = 400.
            result = (int) ((double) maxSecondary / actualSecondary * actualPrimary);
        } else if (maxSecondary == 0) {
            // Only the primary limit is set, so it is returned as is, even when that enlarges the
            // image.
            result = maxPrimary;
        } else {
            // Both limits are set: use maxPrimary unless the matching secondary size would pass
            // maxSecondary, then shrink the primary so the secondary just fits. Example: limits
            // 600 and 800 with actual 2000 and 4000 give ratio 2, and since 1200 > 800 the result
            // is 800/2 = 400.
            double ratio = (double) actualSecondary / (double) actualPrimary;
            double newResult = maxPrimary;
            if (newResult * ratio > maxSecondary) {
                result = (int) (maxSecondary / ratio);
            } else {
                result = maxPrimary;
            }
        }
        return result;
    }

    /**
     * 获得图片的尺寸 数组（sizes[0]宽度，sizes[1]高度）
     *
     * @param filePath
     * @return
     */
    public static int[] getImageSize(String filePath) {
        // sizes[0] is the width and sizes[1] the height; only a bounds decode runs, so no pixels
        // are loaded.
        int[] sizes = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;

        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }

    /**
     * 获取图片尺寸
     * @param context
     * @param resId
     * @return
     */
    public static int[] getImageSize(Context context, int resId) {
        int[] sizes = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int width = options.outWidth;
        int height = options.outHeight;

        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }

    /**
     * 计算缩放过后的图片尺寸
     *
     * @param filePath
     * @param maxWidth
     * @param maxHeight
     * @return 缩放后的大小，sizes[0]是宽，sizes[1]是高
     */
    public static int[] computeScaledSize(String filePath, int maxWidth, int maxHeight) {
        int[] sizes = new int[2];
        int[] oldSizes = getImageSize(filePath);
        // Landscape or square images are bound only by maxWidth and portrait ones only by
        // maxHeight; the other limit is ignored. Example: 4000x2000 with maxWidth 800 gives width
        // 800 and height 800/4000*2000 = 400.
        if (oldSizes[0] >= oldSizes[1]) {
            sizes[0] = calculateTargetSize(maxWidth, 0, oldSizes[0], oldSizes[1]);
            sizes[1] = calculateTargetSize(0, maxWidth, oldSizes[1], oldSizes[0]);
        } else {
            sizes[1] = calculateTargetSize(maxHeight, 0, oldSizes[1], oldSizes[0]);
            sizes[0] = calculateTargetSize(0, maxHeight, oldSizes[0], oldSizes[1]);

        }

        return sizes;
    }

    /**
     * 计算缩放后尺寸
     * @param context
     * @param resId
     * @param maxWidth
     * @param maxHeight
     * @return
     */
    public static int[] computeScaledSize(Context context, int resId, int maxWidth, int maxHeight) {
        int[] sizes = new int[2];
        int[] oldSizes = getImageSize(context, resId);
        // Same orientation choice as the file-path overload, using resource dimensions.
        if (oldSizes[0] >= oldSizes[1]) {
            sizes[0] = calculateTargetSize(maxWidth, 0, oldSizes[0], oldSizes[1]);
            sizes[1] = calculateTargetSize(0, maxWidth, oldSizes[1], oldSizes[0]);
        } else {
            sizes[1] = calculateTargetSize(maxHeight, 0, oldSizes[1], oldSizes[0]);
            sizes[0] = calculateTargetSize(0, maxHeight, oldSizes[0], oldSizes[1]);

        }

        return sizes;
    }

    /**
     * 缩放Jpeg图片，缩放后覆盖
     *
     * @param imgFile   图片文件
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @param quarlity  质量，如：最大限度是100
     */
    public static void saveScaledJpeg(File imgFile, int maxWidth, int maxHeight, int quarlity) {
        // The file is decoded at reduced size and then written back over the same path, so the
        // original image data is replaced.
        try {
            // 图片大小缩放一下
            Bitmap bitmap = decodeScaledFile(imgFile, maxWidth, maxHeight);

            // A file that does not decode is left as it is.
            if (bitmap == null)
                return;
            // The stream truncates the existing file before the JPEG is written into it.
            FileOutputStream out = new FileOutputStream(imgFile.getAbsolutePath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, quarlity, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
