/*
 * Robolectric tests for two ways into the app: the splash screen and a tapped push notification.
 * Both build their pieces directly and check the next started activity through Robolectric
 * shadows, without a stub server.
 */
package cn.drabevex.duobao360;

import android.app.Application;
import android.content.Intent;

import com.dalviria.easyandroid.EasyWebActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import cn.drabevex.duobao360.ui.MainActivity;
import cn.drabevex.duobao360.ui.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void skipOpensTheMainScreenOnceAndBackStaysOnTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back on the splash screen is ignored: the activity does not finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Skip must start MainActivity at once.
        splash.findViewById(R.id.easy_splash_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // After 3500 ms of looper time, no second start is queued, so a skip is not followed by
        // another start within that window.
        AppDriver.waitFor(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aTappedPushNotificationOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // A message whose extras say type url, with a url and a title, as a push payload would
        // carry them.
        UMessage message = new UMessage();
        message.extra = new HashMap<>();
        message.extra.put("type", "url");
        message.extra.put("url", "http://127.0.0.1/news");
        message.extra.put("title", "News");

        // Calls the push agent's click handler directly, as a tap would. It must start
        // EasyWebActivity with the url passed on unchanged.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news", started.getStringExtra("url"));
    }
}
