package cn.drabevex.duobao360;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, launches the app from its launcher screen, lets the splash
 * finish into the main screen and prints each tab's visible views with their texts, on a tall screen so that a
 * tab's list shows more than its head. Not a test: run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.startServer();
        System.out.println("Stub server: " + server.getUrl());
        MainActivity main = AppDriver.start();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_radiogroup);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            AppDriver.waitFor(2000);
            System.out.println("\n===== " + main.getClass().getSimpleName() + ", tab " + (i + 1) + ": "
                    + pager.getAdapter().getPageTitle(i) + " =====");
            System.out.print(AppDriver.describe(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()));
        }
        server.stop();
    }
}
