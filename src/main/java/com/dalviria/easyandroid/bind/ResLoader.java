/*
 * Turns a ResType and a resource id into the loaded resource object; BindUtils uses it to fill
 * BindRes fields. Colors, color state lists and drawables are loaded through ContextCompat,
 * animations through AnimationUtils, and the other types through the context's Resources.
 * Primitive results are returned boxed.
 */
package com.dalviria.easyandroid.bind;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.animation.AnimationUtils;

/**
 * <b>描述:</b>资源加载类<br>
 */
public class ResLoader {

    public ResLoader() {
    }

    /**
     * 加载标识为id对应的资源
     */
    public static Object loadRes(ResType resType, Context context, int id) {
        Object result = null;
        // A null context or an id below 1 returns null without touching Resources. For example, an
        // unset id of 0 yields null and the bound field stays unchanged.
        if (context != null && id >= 1) {
            switch (resType) {
                case Color:
                    // The int color is boxed to Integer. Field.set in BindUtils unboxes it again
                    // when the target field is a primitive int.
                    result = ContextCompat.getColor(context, id);
                    break;
                case ColorStateList:
                    result = ContextCompat.getColorStateList(context, id);
                    break;
                case Drawable:
                    result = ContextCompat.getDrawable(context, id);
                    break;
                case TextArray:
                    result = context.getResources().getTextArray(id);
                    break;
                case IntArray:
                    result = context.getResources().getIntArray(id);
                    break;
                case Text:
                    result = context.getResources().getText(id);
                    break;
                case String:
                    result = context.getResources().getString(id);
                    break;
                case StringArray:
                    result = context.getResources().getStringArray(id);
                    break;
                case Boolean:
                    result = context.getResources().getBoolean(id);
                    break;
                case Dimension:
                    // Dimension returns the scaled float, DimensionPixelOffset truncates it and
                    // DimensionPixelSize rounds it. For example, 10.6px gives 10.6, 10 and 11
                    // respectively.
                    result = context.getResources().getDimension(id);
                    break;
                case DimensionPixelOffset:
                    result = context.getResources().getDimensionPixelOffset(id);
                    break;
                case DimensionPixelSize:
                    result = context.getResources().getDimensionPixelSize(id);
                    break;
                case Integer:
                    result = context.getResources().getInteger(id);
                    break;
                case Movie:
                    result = context.getResources().getMovie(id);
                    break;
                case Animation:
                    result = AnimationUtils.loadAnimation(context, id);
                    break;
                case Xml:
                    result = context.getResources().getXml(id);
                    break;
            }
        }
        // An id that is positive but does not exist makes Resources throw NotFoundException, which
        // reaches the caller instead of becoming null.
        return result;
    }

}
