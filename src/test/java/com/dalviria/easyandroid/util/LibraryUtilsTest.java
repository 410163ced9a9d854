/*
 * Checks edge cases of the library's helpers under Robolectric's simulated Android runtime: text
 * that is not a date and null input, equality used as a hash key, colour arithmetic that wraps
 * around, a resource lookup by name, a named preferences file, and text escaping.
 */
package com.dalviria.easyandroid.util;

import android.app.Application;
import android.graphics.Color;

import com.dalviria.easyandroid.bind.ViewBindInfo;
import com.dalviria.easyandroid.util.res.ColourUtils;
import com.dalviria.easyandroid.util.res.ResourceUtils;
import com.dalviria.easyandroid.util.text.UnicodeEscape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import cn.drabevex.duobao360.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LibraryUtilsTest {
    /**
     * Supplies the Context that the resource and preference helpers need.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void timeAgoOfTextThatIsNoDateIsNull() {
        assertNull(TimeAgoUtils.getTimeAgo("yesterday"));
        // A missing value gives null, the same as unparseable text, rather than throwing.
        assertNull(TimeAgoUtils.getTimeAgo(null));
    }

    @Test
    public void equalBindInfosWithoutValueAreOneKey() {
        Set<ViewBindInfo> keys = new HashSet<ViewBindInfo>();
        for (int i = 0; i < 2; i++) {
            ViewBindInfo info = new ViewBindInfo();
            info.parentId = 7;
            keys.add(info);
        }
        // Two infos with the same parentId and no value must be equal and hash alike, so the set
        // keeps only one.
        assertEquals(1, keys.size());
    }

    @Test
    public void coloursGetReadableTextAndWrapTheHueWheel() {
        assertEquals(Color.WHITE, ColourUtils.getContrastColor(Color.rgb(64, 64, 64)));
        assertEquals(Color.BLACK, ColourUtils.getContrastColor(Color.rgb(192, 192, 192)));
        // 10 - 30 = -20, which wraps around the 360-degree wheel to 340.
        assertEquals(340f, ColourUtils.shiftHue(10, -30), 0.001f);
    }

    @Test
    public void styleableGetterFindsAnAttributesIndex() {
        // Ensures the equality below cannot pass just by matching a zero result.
        assertNotEquals(0, R.styleable.SquareView_squareEnable);
        assertEquals(R.styleable.SquareView_squareEnable, ResourceUtils.getStyleableId(app, "SquareView_squareEnable"));
    }

    @Test
    public void allEntriesOfTheNamedPreferencesFile() {
        PreferencesUtils.set(app, "named", "key", true);
        assertEquals(true, PreferencesUtils.getAll(app, "named").get("key"));
    }

    @Test
    public void halfwidthKatakanaIsEscapedAndFullwidthLettersBecomeAscii() {
        assertEquals("\\uff71A", UnicodeEscape.escapeUnicode("\uff71\uff21"));
    }
}
