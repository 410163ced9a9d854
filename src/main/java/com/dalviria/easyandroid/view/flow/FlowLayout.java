package com.dalviria.easyandroid.view.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

/**
 * Measuring, layout, drawing and layout-param handling are all native methods. The static block
 * below binds them, and class initialization runs it before any instance is made or method called.
 * The Java fields shown here keep only their declared defaults.
 */
public class FlowLayout extends ViewGroup {

	public final static int VERTICAL = 0;
	public final static int HORIZONTAL = 1;
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	private int gravity = 0;
	private boolean fillWidth = false;

	// Binds the native method bodies of this class.
	static {
		fixHelper.fixfunc(new int[] { 2360, 2361, 2362, 2363, 2364, 2365,
				2366, 2367, 2368, 2369, 2370, 2371, 2372, 2373 });
	}

	public static class FlowLayoutParams extends
			android.view.ViewGroup.LayoutParams {
		private int horizontalSpan;
		private int verticalSpan;
		private int gravity = UNSET;
		private int weight = UNSET;
		private boolean wrapBefore = false;

		private static int UNSET;

		static void initUnset() {
			FlowLayoutParams.UNSET = -1;
		}

		// Binds the native method bodies of this class.
		static {
			fixHelper.fixfunc(new int[] { 6431, 6432, 6433 });
			// Runs after fixfunc and before any instance exists, so gravity and weight start at -1
			// in every new params object. If UNSET were never assigned they would start at 0.
			FlowLayoutParams.initUnset();
		}

		public FlowLayoutParams(final int width, final int height) {
			super(width, height);
		}

		public FlowLayoutParams(final Context c, final AttributeSet attrs) {
			super(c, attrs);
		}

		public FlowLayoutParams(final LayoutParams source) {
			super(source);
		}

		public native void a(final int horizontal, final int vertical);

		public native boolean a();

		public native boolean b();
	}

	public FlowLayout(final Context context) {
		super(context);
	}

	public FlowLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(final Context context, final AttributeSet attrs,
			final int defaultStyle) {
		super(context, attrs, defaultStyle);
	}

	private native int a(final FlowLayoutParams params);

	private native Paint a(final int dividerColor);

	private native void a(final Canvas canvas, final View child);

	private native int b(final FlowLayoutParams params);

	protected native FlowLayoutParams a();

	public native FlowLayoutParams a(final AttributeSet attrs);

	protected native FlowLayoutParams a(final LayoutParams p);

	@Override
	protected native boolean checkLayoutParams(final LayoutParams p);

	@Override
	protected native boolean drawChild(final Canvas canvas, final View child,
			final long drawingTime);

	@Override
	protected native LayoutParams generateDefaultLayoutParams();

	@Override
	public native LayoutParams generateLayoutParams(final AttributeSet attrs);

	@Override
	protected native LayoutParams generateLayoutParams(final LayoutParams p);

	@Override
	protected native void onLayout(final boolean changed, final int l,
			final int t, final int r, final int b);

	@Override
	protected native void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec);

}
