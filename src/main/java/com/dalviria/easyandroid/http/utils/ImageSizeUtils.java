/*
 * Helps size image loading. decodeSize reads only an image's bounds. getViewSize estimates the
 * pixel box a view will show. calculateInSampleSize compares the two to choose a power-free
 * downsampling factor. The view estimate tries several sources in turn: the laid-out size, the
 * layout params, an ImageView's max size read by reflection, and finally the screen size.
 */
package com.dalviria.easyandroid.http.utils;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * 图片大小计算工具
 */
public class ImageSizeUtils {
	public static Size decodeSize(InputStream is) {
		Size size = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds, decoding fills only outWidth and outHeight and builds no
		// bitmap. The stream is still consumed by the decoder.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		size = new Size(options.outWidth, options.outHeight);

		return size;
	}

	public static int calculateInSampleSize(Size realSize, Size targetSize) {
		int height = realSize.height;
		int width = realSize.width;
		int outHeight = targetSize.height;
		int outWidth = targetSize.width;
		int inSampleSize = 1;

		// The factor applies only when both sides exceed the target. Example: 4000x3000 into
		// 1000x800 gives round(4.0)=4 and round(3.75)=4, so the result is 4. With 4000x600 into
		// 1000x800 the result stays 1.
		if (height > outHeight && width > outWidth) {
			int widthRatio = Math.round((float) width / (float) outWidth);
			int heightRatio = Math.round((float) height / (float) outHeight);
			inSampleSize = Math.max(widthRatio, heightRatio);
		}

		return inSampleSize;
	}

	public static Size getViewSize(View view) {
		Size size = new Size();

		size.width = getViewWidth(view);
		size.height = getViewHeight(view);

		return size;
	}

	/**
	 * The fallback chain is the measured height (skipped for WRAP_CONTENT), then a positive
	 * params.height, then the ImageView's max height, then the screen height. A null view yields
	 * 0.
	 */
	private static int getViewHeight(View view) {
		int height = 0;
		if (view != null) {
			ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				height = view.getHeight();
			}

			if (height <= 0 && params != null) {
				// MATCH_PARENT and WRAP_CONTENT are negative constants, so only an explicit pixel
				// height survives the next check.
				height = params.height;
			}

			if (height <= 0) {
				height = getImageViewLimit(view, "mMaxHeight");
			}

			if (height <= 0) {
				DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
				height = displayMetrics.heightPixels;
			}
		}

		return height;
	}

	/**
	 * Same fallback chain as getViewHeight, applied to width and the screen width.
	 */
	private static int getViewWidth(View view) {
		int width = 0;
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			if (params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
				width = view.getWidth();
			}

			if (width <= 0 && params != null) {
				width = params.width;
			}

			if (width <= 0) {
				width = getImageViewLimit(view, "mMaxWidth");
			}

			if (width <= 0) {
				DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
				width = displayMetrics.widthPixels;
			}
		}

		return width;
	}

	/**
	 * Reads a private ImageView field by reflection. Any failure, including an object that is not
	 * an ImageView, yields 0, as do non-positive values and Integer.MAX_VALUE. This lets the
	 * callers move on to the screen size.
	 */
	private static int getImageViewLimit(Object object, String fieldName) {
		int value = 0;

		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = field.getInt(object);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
			}
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Plain width and height pair. The fields are package-private, so code outside this package
	 * cannot read them.
	 */
	public static class Size {
		int width;
		int height;

		public Size() {
		}

		public Size(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Override
		public String toString() {
			return "Size{" +
					"width=" + width +
					", height=" + height +
					'}';
		}
	}

}
