/*
 * A Robolectric test of the web page that IntentRouter opens for a "url" route. It checks that the
 * args string shapes the title bar and that the back key steps through the WebView history before
 * it closes the page.
 */
package cn.drabevex.duobao360;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalviria.easyandroid.EasyWebActivity;
import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.view.easyweb.EasyWebView;
import com.dalviria.easyandroid.view.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Sends both a down and an up event, which makes a whole press, since Android's back handling
     * acts on the key-up of a tracked key-down.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aUrlRouteShowsThePageWithTheAskedTitleBarAndBackGoesBackInItsHistoryFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // showBackAction=0 leaves the left title bar container empty, and rightAction=share,close
        // puts two views in the right one.
        IntentRouter.open(app, "Help", "url", "http://127.0.0.1/help", "showBackAction=0&rightAction=share,close");
        EasyWebActivity page = Robolectric.buildActivity(EasyWebActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();

        TitleBar titleBar = (TitleBar) page.findViewById(R.id.titlebar);
        assertEquals("Help", ((TextView) titleBar.getTitleView()).getText().toString());
        assertEquals(0, ((ViewGroup) page.findViewById(R.id.titlebar_left_container)).getChildCount());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.titlebar_right_container)).getChildCount());
        EasyWebView web = (EasyWebView) page.findViewById(R.id.easy_web_view);
        assertEquals("http://127.0.0.1/help", shadowOf(web).getLastLoadedUrl());

        // The shadow WebView loads nothing, so the history is pushed by hand; two entries let back
        // go to the first one.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/help");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/help/faq");
        pressBack(page);
        assertEquals("http://127.0.0.1/help", web.getUrl());
        // The first back press is taken by the page history, so the activity stays open.
        assertFalse(page.isFinishing());
        pressBack(page);
        // With one entry left, back has nowhere to go in the history and the activity finishes.
        assertTrue(page.isFinishing());
    }
}
