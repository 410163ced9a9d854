/*
 * Robolectric tests that drive the main screen against a stub HTTP server. Each test gets a fresh
 * server in the @Before method and stops it in @After, so data changes made inside one test, such
 * as rewriting a user's token, stay in that test. Tests launch MainActivity through
 * AppDriver.start. They reach each tab's fragment view through the pager's FragmentPagerAdapter
 * (tab) and that tab's RecyclerView adapter (list). Loading is asynchronous, so checks on list
 * sizes and texts go through AppDriver.waitUntil inside assertTrue, and a condition that never
 * comes true fails the test.
 */
package cn.drabevex.duobao360;

import android.app.Application;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserLoginActivity;
import cn.drabevex.duobao360.entity.DaogouUser;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A test may stop this server itself before launching the app, so that every request from the
     * app fails.
     */
    private StubServer server;
    /**
     * The Robolectric application; the preference checks read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the view of the fragment the pager's adapter gives for position, where 0 to 2 match
     * the three radio buttons; tests click the matching radio button before reading tabs other
     * than the first.
     */
    private static View tab(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Casts the adapter of the tab's R.id.swipe_target list, so tests count the loaded rows
     * through getDataList rather than the item views on screen.
     */
    private static MultiItemTypeAdapter<?> list(View tab) {
        return (MultiItemTypeAdapter<?>) ((RecyclerView) tab.findViewById(R.id.swipe_target)).getAdapter();
    }

    @Test
    public void startStoresTheServerSettingsAndOpensTheMainScreen() throws Exception {
        MainActivity main = AppDriver.start();

        // Both values are read without waiting, so they must already be stored when
        // AppDriver.start returns.
        assertEquals("10", SpUtils.getString2(app, "page_size", ""));
        assertEquals("mm_10_20_30", SpUtils.getString2(app, "alibc_pid", ""));
        // One radio button per pager page; the other tests index them 0, 1 and 2.
        assertEquals(3, ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildCount());
    }

    @Test
    public void homeAndCircleShowTheServersData() throws Exception {
        final MainActivity main = AppDriver.start();
        final View home = tab(main, 0);
        // Ten rows is one page, the same number as the page_size value checked in the first test.
        assertTrue(AppDriver.waitUntil(() -> list(home).getDataList().size() == 10));
        assertTrue(AppDriver.texts(main).contains("9块9包邮"));

        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(1).performClick();
        final View circle = tab(main, 1);
        assertTrue(AppDriver.waitUntil(() -> list(circle).getDataList().size() == 5));
        // The described texts double as the assertion message, so a failure shows what the circle
        // tab actually rendered.
        String texts = AppDriver.describe(circle);
        assertTrue(texts, texts.contains("好物分享") && texts.contains("充电宝怎么选"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshStartsAgain() throws Exception {
        MainActivity main = AppDriver.start();
        final View home = tab(main, 0);
        assertTrue(AppDriver.waitUntil(() -> list(home).getDataList().size() == 10));

        RecyclerView goods = (RecyclerView) home.findViewById(R.id.swipe_target);
        // Scrolling to the last row, index 9 of 10, triggers load-more, which appends the next
        // page: 10 + 10 = 20 rows.
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.waitUntil(() -> list(home).getDataList().size() == 20));

        ((RefreshLayout) home.findViewById(R.id.refresh_layout)).startRefresh();
        // A refresh replaces the list instead of appending to it, so the count falls from 20 back
        // to 10.
        assertTrue(AppDriver.waitUntil(() -> list(home).getDataList().size() == 10));
    }

    @Test
    public void radioButtonsAndPagerMoveTogether() throws Exception {
        MainActivity main = AppDriver.start();
        RadioGroup radios = (RadioGroup) main.findViewById(R.id.main_radiogroup);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);

        // Checks both directions: a click on radio 2 moves the pager to page 2, and setting page 1
        // checks radio 1, compared by view id.
        radios.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(1);
        assertEquals(radios.getChildAt(1).getId(), radios.getCheckedRadioButtonId());
    }

    @Test
    public void unreachableServerShowsTheErrorState() throws Exception {
        // Stopping the server before start makes the first load fail, so the tab's load-error
        // string should appear.
        server.stop();
        MainActivity main = AppDriver.start();

        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(main).contains(main.getString(R.string.tabs_load_error))));
    }

    @Test
    public void mineShowsTheLoginPromptOrTheStoredUserUntilItsTokenIsRefused() throws Exception {
        MainActivity main = AppDriver.start();
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(2).performClick();
        TextView nickName = (TextView) tab(main, 2).findViewById(R.id.user_mine_nick_name);
        // With no stored user, the nick-name field shows the login prompt text.
        assertEquals(main.getString(R.string.tabs_mine_login), nickName.getText().toString());

        tab(main, 2).findViewById(R.id.user_mine_my_userinfo).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Alice's record comes straight from the server's users table, so the stored user's token
        // matches the server's and the refresh succeeds.
        DaogouUser alice = new Gson().fromJson(server.getStore().find("users", "userId", "1"), DaogouUser.class);
        UserBaseUtils.setCurUser(main, alice);
        RefreshLayout refresh = (RefreshLayout) tab(main, 2).findViewById(R.id.refresh_layout);
        refresh.startRefresh();
        assertTrue(AppDriver.waitUntil(() -> "Alice".contentEquals(nickName.getText())));

        // Changing the token on the server leaves the stored one out of date; the next refresh
        // must then clear the current user.
        server.getStore().find("users", "userId", "1").addProperty("token", "tok-elsewhere");
        refresh.startRefresh();
        assertTrue(AppDriver.waitUntil(() -> UserBaseUtils.getCurUser(main, false) == null));
    }

    @Test
    public void inviteFriendsCopiesTheLinkWithANewShareToken() throws Exception {
        MainActivity main = AppDriver.start();
        UserBaseUtils.setCurUser(main, new Gson().fromJson(server.getStore().find("users", "userId", "1"), DaogouUser.class));
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(2).performClick();

        tab(main, 2).findViewById(R.id.user_mine_make_bean).performClick();

        // Waits for a row in shareTokens and takes the first one, so the check assumes the table
        // held no rows before this tap.
        assertTrue(AppDriver.waitUntil(() -> !server.getStore().table("shareTokens").isEmpty()));
        String token = server.getStore().table("shareTokens").get(0).get("shareToken").getAsString();
        // String.valueOf turns a null clipboard text into "null", so contains can run safely while
        // the test waits.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(ClipboardUtils.getText(main)).contains("&sharetoken=" + token)));
    }
}
