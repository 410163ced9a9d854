/*
 * Reaches the goods screens as a user does, from the main screen's home page, from the search box,
 * or by the intents those screens start, all against a stub server started and stopped around each
 * test. Every check waits on the list adapter's data, since rows arrive from the server after the
 * screen is set up. The list helper accepts either a RecyclerView or a root to search for
 * swipe_target, and firstGoods reads the name of the first loaded goods. The specials test checks
 * each listed goods in the server's store.
 */
package cn.drabevex.duobao360;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.dailycoupon.ui.goods.GoodsListActivity;
import cn.drabevex.dailycoupon.ui.goods.GoodsSearchActivity;
import cn.drabevex.dailycoupon.ui.special.SpecialGoodsListActivity;
import cn.drabevex.dailycoupon.ui.special.SpecialListActivity;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods lists, goods search and specials, reached as a user reaches them, on the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    private StubServer server;
    /**
     * Used to write the preferences and build the intents that open screens directly.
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

    /** The home head's button row; the head is added when the home's first page arrives. */
    private static RecyclerView headButtons(View home) {
        // Returns null until the head exists, which is why the wait checks for null before
        // counting children.
        return (RecyclerView) home.findViewById(R.id.home_head_button_recyclerview);
    }

    private static MultiItemTypeAdapter<?> list(View view) {
        // The history list is passed in as the RecyclerView itself; for any other view the
        // swipe_target list inside it is used.
        RecyclerView rows = (RecyclerView) (view instanceof RecyclerView ? view : view.findViewById(R.id.swipe_target));
        return (MultiItemTypeAdapter<?>) rows.getAdapter();
    }

    private static String firstGoods(View root) {
        // Casts the first row's data to Goods; only valid once the list is non-empty.
        return ((Goods) list(root).getDataList().get(0)).getGoodsName();
    }

    /** Taps the sort tab at the position, in the row of tabs with the id. */
    private static void tapSortTab(View root, int tabsId, int position) {
        ((ViewGroup) ((TabLayout) root.findViewById(tabsId)).getChildAt(0)).getChildAt(position).performClick();
    }

    /** Types the keyword into the search box and presses the keyboard's search key. */
    private static void search(GoodsSearchActivity search, String keyword) {
        EditText input = (EditText) search.findViewById(R.id.goods_search_input);
        input.setText(keyword);
        // Calling onEditorAction with the search action stands in for the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aHeadButtonOpensAGoodsListInItsSortAndAnotherSortTabReordersIt() throws Exception {
        MainActivity main = AppDriver.start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        // Page 0 of the main pager is the home fragment, whose view holds the head buttons.
        final View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // All four head buttons must be laid out before the fourth one can be tapped.
        assertTrue(AppDriver.waitUntil(() -> headButtons(home) != null && headButtons(home).getChildCount() == 4));

        headButtons(home).getChildAt(3).performClick(); // 今日爆款: the goods list sorted by sales
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        final View goods = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get().getWindow().getDecorView();
        // The list opens in the button's sort, sales first, so the first goods is 充电宝, on a full
        // first page of ten.
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 10 && "充电宝".equals(firstGoods(goods))));

        tapSortTab(goods, R.id.goods_list_head_tabs, 2); // lowest price after coupon
        assertTrue(AppDriver.waitUntil(() -> "帆布包".equals(firstGoods(goods))));
        // Changing the sort reloads the same number of goods, only in a different order.
        assertEquals(10, list(goods).getDataList().size());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        // Stored before the screen opens, so each page it loads holds ten goods.
        SpUtils.putString2(app, "page_size", "10"); // as the server's settings say
        Intent intent = new Intent(app, GoodsListActivity.class).putExtra("title", "全部商品");
        final View goods = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 10));

        RecyclerView rows = (RecyclerView) goods.findViewById(R.id.swipe_target);
        // Scrolling to the last row triggers the next page; two pages of ten make twenty.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 20));
    }

    @Test
    public void aSearchListsOnlyMatchingGoodsAndItsKeywordHeadsTheHistoryWhoseRowsSearchAgain() throws Exception {
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        search(search, "包");
        final View goods = Robolectric.buildActivity(GoodsListActivity.class, shadowOf(search).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        // Three goods in the stub data have 包 in their name.
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 3));
        for (Object found : list(goods).getDataList()) {
            assertTrue(((Goods) found).getGoodsName().contains("包"));
        }

        search(search, "耳机");
        // Consumes the intent started by this search so that the intent read after the history tap
        // is the tap's own.
        shadowOf(search).getNextStartedActivity();
        final RecyclerView history = (RecyclerView) search.findViewById(R.id.goods_search_history_list);
        // The newest keyword heads the history: 耳机, then 包.
        assertEquals(Arrays.asList("耳机", "包"), list(history).getDataList());

        // The wait covers the two keyword rows and the footer, three children in all.
        assertTrue(AppDriver.waitUntil(() -> history.getChildCount() == 3)); // two keywords and the footer
        // Child 1 is 包; searching it again starts a list for it and moves it back to the top.
        history.getChildAt(1).performClick();
        assertEquals("包", shadowOf(search).getNextStartedActivity().getStringExtra("searchInfo"));
        assertEquals(Arrays.asList("包", "耳机"), list(history).getDataList());
    }

    @Test
    public void anEmptyKeywordOpensNothingAndTheFooterClearsTheHistory() throws Exception {
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        // A keyword of only spaces counts as empty: no screen opens and a toast is shown instead.
        search(search, " ");
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.goods_search_empty), ShadowToast.getTextOfLatestToast());

        search(search, "包");
        final RecyclerView history = (RecyclerView) search.findViewById(R.id.goods_search_history_list);
        // One keyword row and the footer make two children.
        assertTrue(AppDriver.waitUntil(() -> history.getChildCount() == 2));
        search.findViewById(R.id.goods_search_history_clear).performClick();
        assertTrue(list(history).getDataList().isEmpty());
        // Once the history is empty the list is hidden, not just left without rows.
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void theSpecialsListOpensASpecialWhoseScreenShowsItsGoods() throws Exception {
        Intent intent = new Intent(app, SpecialListActivity.class).putExtra("title", "全部专题");
        SpecialListActivity specials = Robolectric.buildActivity(SpecialListActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) specials.findViewById(R.id.swipe_target);
        // The special rows must be laid out before the first one can be tapped.
        assertTrue(AppDriver.waitUntil(() -> rows.getChildCount() > 0));

        rows.getChildAt(0).performClick(); // 冬季保暖
        Intent next = shadowOf(specials).getNextStartedActivity();
        assertEquals(SpecialGoodsListActivity.class.getName(), next.getComponent().getClassName());
        SpecialGoodsListActivity special = Robolectric.buildActivity(SpecialGoodsListActivity.class, next).setup().get();
        final View goods = special.getWindow().getDecorView();
        // The chosen special has six goods in the stub data.
        assertTrue(AppDriver.waitUntil(() -> list(goods).getDataList().size() == 6));
        assertTrue(AppDriver.texts(special).contains("冬季保暖"));
        for (Object found : list(goods).getDataList()) {
            // Each listed goods must carry s1 among its specialIds in the server's store.
            assertTrue(server.getStore().find("goods", "goodsId", ((Goods) found).getGoodsId()).getAsJsonArray("specialIds").toString().contains("s1"));
        }
    }
}
