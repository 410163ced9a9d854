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
        assertEquals(10, rotated.f());
        assertEquals(30, rotated.e());

        rotated.a(180);
        assertEquals(30, rotated.f());
        assertEquals(10, rotated.e());
    }
}
