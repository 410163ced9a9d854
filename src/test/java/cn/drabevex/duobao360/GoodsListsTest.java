package cn.drabevex.duobao360;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsListActivity;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods lists, goods search and specials, reached as a user reaches them, on the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MultiItemTypeAdapter<?> list(View root) {
        return (MultiItemTypeAdapter<?>) ((RecyclerView) root.findViewById(R.id.swipe_target)).getAdapter();
    }

    private static String firstGoods(View root) {
        return ((Goods) list(root).getDataList().get(0)).getGoodsName();
    }

    /** Taps the sort tab at the position, in the row of tabs with the id. */
    private static void tapSortTab(View root, int tabsId, int position) {
        ((ViewGroup) ((TabLayout) root.findViewById(tabsId)).getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void aHeadButtonOpensAGoodsListInItsSortAndAnotherSortTabReordersIt() throws Exception {
        MainActivity main = AppDriver.start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        final View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        final RecyclerView buttons = (RecyclerView) home.findViewById(R.id.home_head_button_recyclerview);
        assertTrue(AppDriver.waitUntil(() -> buttons.getChildCount() == 4));

        buttons.getChildAt(3).performClick(); // 今日爆款: the goods list sorted by sales
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        final View goods = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 10 && "充电宝".equals(firstGoods(goods))));

        tapSortTab(goods, R.id.goods_list_head_tabs, 2); // lowest price after coupon
        assertTrue(AppDriver.waitUntil(() -> "帆布包".equals(firstGoods(goods))));
        assertEquals(10, list(goods).getDataList().size());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        SpUtils.putString2(app, "page_size", "10"); // as the server's settings say
        Intent intent = new Intent(app, GoodsListActivity.class).putExtra("title", "全部商品");
        final View goods = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 10));

        RecyclerView rows = (RecyclerView) goods.findViewById(R.id.swipe_target);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 20));
    }
}
