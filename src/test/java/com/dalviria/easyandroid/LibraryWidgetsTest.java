/*
 * Robolectric tests of library widgets and helpers: FlowLayout's wrapping, PinyinTable's
 * conversion, and the sizes that three Glide bitmap transformations produce from a 200x100 source.
 */
package com.dalviria.easyandroid;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.dalviria.easyandroid.glide.transformation.CenterCropTransformation;
import com.dalviria.easyandroid.glide.transformation.FitCenterTransformation;
import com.dalviria.easyandroid.glide.transformation.MaskTransformation;
import com.dalviria.easyandroid.util.text.PinyinTable;
import com.dalviria.easyandroid.view.flow.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LibraryWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void flowLayoutWrapsChildrenToASecondRowWhenTheFirstIsFull() {
        FlowLayout layout = new FlowLayout(app);
        for (int i = 0; i < 3; i++) {
            layout.addView(new View(app), new ViewGroup.LayoutParams(40, 20));
        }
        // The width is exactly 100 and the height is unspecified, so the layout picks its own
        // height. Two 40-wide children fit (40 + 40 = 80), but a third would end at 120, so it
        // wraps to left 0 and top 20, and two 20-high rows give a height of 40.
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        assertEquals(40, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(20, layout.getChildAt(2).getTop());
        assertEquals(40, layout.getMeasuredHeight());
    }

    @Test
    public void pinyinTableTurnsChineseIntoPinyinAndLeavesLatinLettersAlone() {
        // With false every syllable is lower case; with true each one starts with a capital, as in
        // "LvXing". Latin letters keep their case either way.
        assertEquals("zhongwenabc", PinyinTable.getInstance().toPinyin("中文abc", false));
        assertEquals("LvXingABC", PinyinTable.getInstance().toPinyin("旅行ABC", true));
    }

    @Test
    public void transformationsGiveTheSizesTheirNamesPromise() {
        // Target size is 50x50. Center crop fills it exactly. Fit center scales by min(50/200,
        // 50/100) = 0.25, which gives 50x25. The mask transformation keeps the 200x100 source size
        // whatever target is asked.
        assertSize(50, 50, new CenterCropTransformation(app), 50, 50);
        assertSize(50, 25, new FitCenterTransformation(app), 50, 50);
        assertSize(200, 100, new MaskTransformation(app, 10), 50, 50);
    }

    private void assertSize(int width, int height, Transformation<Bitmap> transformation, int outWidth, int outHeight) {
        // The source is always 200x100, so only the transformation and the target size vary
        // between the three calls.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // The bitmap pool comes from Glide's singleton, and get() unwraps the transformed
        // resource.
        Bitmap result = transformation.transform(BitmapResource.obtain(source, Glide.get(app).getBitmapPool()), outWidth, outHeight).get();
        assertEquals(width + "x" + height, result.getWidth() + "x" + result.getHeight());
    }
}
