package com.dalviria.easyandroid.view.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Places its children in rows from left to right and starts a new row when the next child does not fit
 * (or when its params say wrapBefore). The layout's gravity places each row within the width; a child's
 * gravity (else the layout's) places it within its row's height; children with a weight share the rest
 * of their row. fillWidth takes the whole width offered instead of the widest row's.
 */
public class FlowLayout extends ViewGroup {

	public final static int VERTICAL = 0;
	public final static int HORIZONTAL = 1;
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	private int gravity = 0;
	private boolean fillWidth = false;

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

		static {
			fixHelper.fixfunc(new int[] { 6431, 6432, 6433 });
			// Runs before any instance exists, so gravity and weight start at -1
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

		/**
		 * Keeps the child's position, worked out while measuring.
		 */
		public void setPosition(final int horizontal, final int vertical) {
			horizontalSpan = horizontal;
			verticalSpan = vertical;
		}

		/**
		 * Whether this child has a gravity of its own.
		 */
		public boolean gravitySpecified() {
			return gravity != UNSET;
		}

		/**
		 * Whether this child has a weight of its own.
		 */
		public boolean weightSpecified() {
			return weight != UNSET;
		}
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

	private int getGravity(final FlowLayoutParams params) {
		return params.gravitySpecified() ? params.gravity : gravity;
	}

	private Paint createPaint(final int dividerColor) {
		final Paint paint = new Paint();
		paint.setColor(dividerColor);
		return paint;
	}

	/**
	 * In the layout editor's preview, shows the spacing after and below each child.
	 */
	private void drawDebugInfo(final Canvas canvas, final View child) {
		if (!isInEditMode()) {
			return;
		}
		final Paint paint = createPaint(0x40ff0000);
		canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpacing, child.getBottom(), paint);
		canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + verticalSpacing, paint);
	}

	private int getWeight(final FlowLayoutParams params) {
		return params.weightSpecified() ? params.weight : 0;
	}

	protected FlowLayoutParams createDefaultLayoutParams() {
		return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	public FlowLayoutParams createLayoutParams(final AttributeSet attrs) {
		return new FlowLayoutParams(getContext(), attrs);
	}

	protected FlowLayoutParams createLayoutParams(final LayoutParams p) {
		return new FlowLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(final LayoutParams p) {
		return p instanceof FlowLayoutParams;
	}

	@Override
	protected boolean drawChild(final Canvas canvas, final View child,
			final long drawingTime) {
		final boolean more = super.drawChild(canvas, child, drawingTime);
		drawDebugInfo(canvas, child);
		return more;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	@Override
	public LayoutParams generateLayoutParams(final AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(final LayoutParams p) {
		return createLayoutParams(p);
	}

	@Override
	protected void onLayout(final boolean changed, final int l,
			final int t, final int r, final int b) {
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
				child.layout(params.horizontalSpan, params.verticalSpan,
						params.horizontalSpan + child.getMeasuredWidth(), params.verticalSpan + child.getMeasuredHeight());
			}
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		final List<List<View>> rows = new ArrayList<List<View>>();
		List<View> row = null;
		int rowWidth = 0;
		int widest = 0;
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			final int width = child.getMeasuredWidth();
			if (row == null || ((FlowLayoutParams) child.getLayoutParams()).wrapBefore
					|| widthMode != MeasureSpec.UNSPECIFIED && rowWidth + horizontalSpacing + width > maxWidth) {
				row = new ArrayList<View>();
				rows.add(row);
				rowWidth = width;
			} else {
				rowWidth += horizontalSpacing + width;
			}
			row.add(child);
			widest = Math.max(widest, rowWidth);
		}
		final int measuredWidth = fillWidth && widthMode != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec)
				: resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int top = getPaddingTop();
		for (int i = 0; i < rows.size(); i++) {
			top += (i == 0 ? 0 : verticalSpacing) + placeRow(rows.get(i), measuredWidth - getPaddingLeft() - getPaddingRight(), top);
		}
		setMeasuredDimension(measuredWidth, resolveSize(top + getPaddingBottom(), heightMeasureSpec));
	}

	/**
	 * Keeps the position of each child of one row in its params and gives the row's height.
	 */
	private int placeRow(final List<View> row, final int width, final int top) {
		int height = 0;
		int weights = 0;
		int rest = width + horizontalSpacing;
		for (final View child : row) {
			height = Math.max(height, child.getMeasuredHeight());
			weights += getWeight((FlowLayoutParams) child.getLayoutParams());
			rest -= child.getMeasuredWidth() + horizontalSpacing;
		}
		rest = Math.max(rest, 0);
		int left = getPaddingLeft();
		final int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		if (weights == 0) {
			left += horizontal == Gravity.CENTER_HORIZONTAL ? rest / 2 : horizontal == Gravity.RIGHT ? rest : 0;
		}
		for (final View child : row) {
			final FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
			if (weights > 0 && getWeight(params) > 0) {
				child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth() + rest * getWeight(params) / weights, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
			}
			final int vertical = getGravity(params) & Gravity.VERTICAL_GRAVITY_MASK;
			final int space = height - child.getMeasuredHeight();
			params.setPosition(left, top + (vertical == Gravity.CENTER_VERTICAL ? space / 2 : vertical == Gravity.BOTTOM ? space : 0));
			left += child.getMeasuredWidth() + horizontalSpacing;
		}
		return height;
	}

}
