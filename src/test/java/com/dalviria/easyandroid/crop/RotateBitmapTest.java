/*
 * Checks that RotateBitmap reports its size as seen after rotation: a 30x10 bitmap at 90 degrees
 * reads as 10x30, and at 180 it reads as 30x10 again.
 */
package com.dalviria.easyandroid.crop;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RotateBitmapTest {
    @Test
    public void rotatedSizeSwapsAtNinetyDegrees() {
        RotateBitmap rotated = new RotateBitmap(Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888), 90);
        assertEquals(10, rotated.getWidth());
        assertEquals(30, rotated.getHeight());

        rotated.setRotation(180);
        assertEquals(30, rotated.getWidth());
        assertEquals(10, rotated.getHeight());
    }
}
