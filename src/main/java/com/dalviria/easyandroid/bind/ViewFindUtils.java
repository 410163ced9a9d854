/*
 * Helpers that find a view by id under a root view, or in an activity, and apply one change to it:
 * text, image, background, color, alpha, visibility, typeface, progress, rating, tag, checked
 * state or a listener. Each setter first calls findView, and when the id is not found it does
 * nothing. The cast to the widget type is unchecked inside findView, so an id that refers to a
 * view of another type fails with ClassCastException where the caller assigns the result.
 */
package com.dalviria.easyandroid.bind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.util.Linkify;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * <b>描述:</b>组件操作通用类<br>
 */
public class ViewFindUtils {
    /**
     * Activity  中寻找特定标识的 View
     *
     * @param activity activity
     * @param viewId   标识
     * @return 标识对应的 View
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int viewId) {
        // T is erased to View here, so the real type check happens at the caller's assignment, not
        // inside this method.
        return (T) activity.findViewById(viewId);
    }

    /**
     * 在指定界面中根据资源ID导入View
     *
     * @param view   目标父类布局
     * @param viewId 组件对应的资源ID
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }

    /**
     * 更改组件的文本内容
     */
    public static void setText(View view, int viewId, CharSequence text) {
        // findView returns null for an unknown id, which makes this call a no-op instead of an
        // error.
        TextView textView = findView(view, viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * 追加文本
     */
    public void append(View view, int viewId, CharSequence text) {
        TextView textView = findView(view, viewId);
        if (textView != null) {
            textView.append(text);
        }
    }

    /**
     * 更改组件的图片
     *
     * @param resId 图片资源文件
     */
    public static void setImageResource(View view, int viewId, int resId) {
        ImageView imageView = findView(view, viewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * 设置组件显示的图片
     */
    public static void setImageBitmap(View view, int viewId, Bitmap bitmap) {
        ImageView imageView = findView(view, viewId);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置组件显示的图片
     */
    public static void setImageDrawable(View view, int viewId, Drawable drawable) {
        ImageView imageView = findView(view, viewId);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * 设置组件的背景颜色
     */
    public static void setBackgroundColor(View view, int viewId, int color) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setBackgroundColor(color);
        }
    }

    /**
     * 设置组件背景资源
     *
     * @param resId 资源图片
     */
    public static void setBackgroundRes(View view, int viewId, int resId) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setBackgroundResource(resId);
        }
    }

    /**
     * 设置文本颜色
     */
    public static void setTextColor(View view, int viewId, int color) {
        TextView textView = findView(view, viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    /**
     * 设置文本颜色
     */
    public static void setTextColorRes(View view, int viewId, int colorRes) {
        TextView textView = findView(view, viewId);
        if (textView != null) {
            // The color resource is resolved through the root view's context on every call, and
            // then applied as a plain color.
            textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    /**
     * 设置控件的透明度
     *
     * @param viewId 指定 View 的 ID
     * @param alpha  指定设置的具体透明度  api>=11
     */
    @SuppressLint("NewApi")
    public static void setAlpha(View view, int viewId, float alpha) {
        View curView = findView(view, viewId);
        // On API 11 and above the alpha is set directly on the view. On older versions a
        // zero-length AlphaAnimation from alpha to alpha with fill-after keeps the view drawn at
        // that opacity; for example, 0.5 renders it at half opacity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (curView != null) {
                curView.setAlpha(alpha);
            }
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0); //保证动画不会被延迟执行
            alphaAnimation.setFillAfter(true); //动画结束后保持最终状态
            if (curView != null) {
                curView.startAnimation(alphaAnimation);
            }
        }
    }

    /**
     * 设置组件VISIBLE（显示）或者GONE（不显示）
     *
     * @param viewId  指定 View 的 ID
     * @param visible 是否显示
     */
    public static void setVisible(View view, int viewId, boolean visible) {
        View curView = findView(view, viewId);
        if (curView != null) {
            // false maps to GONE, not INVISIBLE, so the view also gives up its layout space; use
            // setVisibility when INVISIBLE is needed.
            curView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置组件INVISIBLE（不显示）或者VISIBLE（显示）或者GONE（不显示）
     */
    public static void setVisibility(View view, int viewId, int visibility) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setVisibility(visibility);
        }
    }

    /**
     * 设置显示的字体样式
     */
    public static void setTypeface(View view, Typeface typeface, int... viewIds) {
        TextView curView;
        // Every id in the varargs list is looked up on its own. An empty list does nothing, and an
        // unknown id is skipped without affecting the others.
        for (int viewId : viewIds) {
            curView = findView(view, viewId);
            if (curView != null) {
                curView.setTypeface(typeface);
                // The subpixel flag is OR-ed into the existing paint flags, so flags already set,
                // such as underline, are kept.
                curView.setPaintFlags(curView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            }
        }
    }

    /**
     * 设置ProgressBar的Progress信息
     */
    public static void setProgress(View view, int viewId, int progress) {
        ProgressBar curView = findView(view, viewId);
        if (curView != null) {
            curView.setProgress(progress);
        }
    }

    /**
     * 设置ProgressBar的Progress信息，以及最大值
     */
    public static void setProgress(View view, int viewId, int progress, int max) {
        ProgressBar curView = findView(view, viewId);
        if (curView != null) {
            // The max is set before the progress because ProgressBar clamps progress to the
            // current max. With an old max of 100, setting progress 150 first would stick at 100
            // even after the max is raised to 200.
            curView.setMax(max);
            curView.setProgress(progress);
        }
    }

    /**
     * 设置ProgressBar的最大值信息
     */
    public static void setMax(View view, int viewId, int max) {
        ProgressBar curView = findView(view, viewId);
        if (curView != null) {
            curView.setMax(max);
        }
    }

    /**
     * 设置RatingBar的分数
     */
    public static void setRating(View view, int viewId, float rating) {
        RatingBar curView = findView(view, viewId);
        if (curView != null) {
            curView.setRating(rating);
        }
    }

    /**
     * 设置RatingBar的分数，以及最大分数
     */
    public static void setRating(View view, int viewId, float rating, int max) {
        RatingBar curView = findView(view, viewId);
        if (curView != null) {
            // The max is applied before the rating, in the same order as setProgress with a max
            // above.
            curView.setMax(max);
            curView.setRating(rating);
        }
    }

    /**
     * 设置view的Tag
     */
    public static void setTag(View view, int viewId, Object obj) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setTag(obj);
        }
    }

    /**
     * 设置view的Tag
     */
    public static void setTag(View view, int viewId, int key, Object obj) {
        View curView = findView(view, viewId);
        if (curView != null) {
            // View.setTag(int, Object) accepts only keys that are application resource ids and
            // throws IllegalArgumentException for other keys.
            curView.setTag(key, obj);
        }
    }

    /**
     * 设置组件的状态
     */
    public static void setChecked(View view, int viewId, boolean checked) {
        // Checkable is an interface, so findView's result is cast to it at this assignment, and
        // any view that does not implement it throws ClassCastException.
        Checkable checkable = findView(view, viewId);
        if (checkable != null) {
            checkable.setChecked(checked);
        }
    }

    /**
     * 设置组件的点击事件监听器
     */
    public static void setOnClickListener(View view, int viewId, View.OnClickListener listener) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setOnClickListener(listener);
        }
    }

    /**
     * 设置按压事件监听处理
     *
     * @param viewId        指定 View 的 ID
     * @param touchListener 自定义的touch监听器
     */
    public static void setOnTouchListener(View view, int viewId, View.OnTouchListener touchListener) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setOnTouchListener(touchListener);
        }
    }

    /**
     * 设置长按事件监听处理器
     *
     * @param viewId  指定 View 的 ID
     * @param listener 自定义的长按事件监听器
     */
    public static void setOnLongClickListener(View view, int viewId, View.OnLongClickListener listener) {
        View curView = findView(view, viewId);
        if (curView != null) {
            curView.setOnLongClickListener(listener);
        }
    }

    /**
     * 为文本自动生成链接
     */
    public void linkify(View view, int viewId) {
        TextView textView = findView(view, viewId);
        if (textView != null) {
            // Linkify.ALL turns every kind of link Linkify recognises in the current text into
            // clickable spans. Text set later is not linkified again unless this is called again.
            Linkify.addLinks(textView, Linkify.ALL);
        }
    }


    public ViewFindUtils() {
    }
}
