/*
 * Blurs a bitmap in place with the platform's RenderScript blur intrinsic. The pixels are copied
 * into an input allocation, blurred into a second allocation of the same type, and copied back
 * into the same bitmap, which is returned. The RenderScript context is destroyed in finally, even
 * when a step throws.
 */
package com.dalviria.easyandroid.glide.transformation.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Glide图片变换RenderScript模糊
 */
public class RenderScriptBlur {

    @TargetApi(18)
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; any other radius throws.
            blurScript.setRadius(radius);
            blurScript.forEach(output);
            output.copyTo(bitmap);
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
        }

        return bitmap;
    }
}
