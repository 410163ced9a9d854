package com.dalviria.easyandroid;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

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
        assertEquals("zhongwenabc", PinyinTable.getInstance().toPinyin("中文abc", false));
        assertEquals("LvXingABC", PinyinTable.getInstance().toPinyin("旅行ABC", true));
    }
}
