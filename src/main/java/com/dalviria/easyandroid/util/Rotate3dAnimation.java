package com.dalviria.easyandroid.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.ali.fixHelper;

/**
 * An animation that rotates the view on the Y axis by 180 degrees.
 * This animation also adds a translation on the Z axis (depth) to improve the effect.
 */
public class Rotate3dAnimation extends Animation {

    static{fixHelper.fixfunc(new int[]{8736, 8737, 8738});}    private final float centerX;

    private final float centerY;

    private final boolean reverse;

    private Camera camera;

    public static interface InterpolationListener {
        public void onInterpolation(float interpolatedTime);
    }

    private InterpolationListener listener;

    /**
     * Creates a new 3D rotation on the Y axis around a center point on the
     * 2D space, defined by centerX and centerY.
     *
     * @param centerX  the X center of the 2D space
     * @param centerY  the Y center of the 2D space
     * @param reverse  true if the rotation should be reversed, false otherwise
     */
    public Rotate3dAnimation(float centerX, float centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;

        setDuration(DEFAULT_DURATION);
    }

    public void setInterpolationListener(InterpolationListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = reverse ? 0.f : -180.f;
        final float toDegrees = reverse ? -180.f: 0.f;
        final float fromDepth = reverse ? MAX_DEPTH : 0;
        final float toDepth = reverse ? 0 : MAX_DEPTH;
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;
        final boolean reverse = this.reverse;

        if (listener != null) listener.onInterpolation(interpolatedTime);

        final float depthLoopValue = reverse ? 1 - interpolatedTime : interpolatedTime; // when reverse is true, the value is from 1.f to 0.f
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        final float depth = fromDepth + (toDepth - fromDepth) * interpolatedTime;

        final Matrix matrix = t.getMatrix();

        camera.save();
        if (ENABLE_ZOOM) {
            camera.translate(0.0f, 0.0f, depth);
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

        if (ENABLE_ZOOM) {
            if (reverse) {
                t.setAlpha(depthLoopValue);
            } else {
                t.getMatrix().reset();
                t.setAlpha(depthLoopValue);
            }
        }
    }

    public static final boolean DEBUG_MODE = false;

    public static final boolean ENABLE_ZOOM = true;

    public static final boolean RESET_ON_END = false;

    public static final float MAX_DEPTH = 310;

    public static final long DEFAULT_DURATION = 800;

}
