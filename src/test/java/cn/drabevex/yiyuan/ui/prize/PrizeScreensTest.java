/*
 * Robolectric tests of the prize detail and prize search screens, run against a stub server
 * started fresh for every test. The detail screen is built from a prizeId extra, and its results
 * are awaited by polling the screen's collected text or its adapters. The search tests follow the
 * search screen's started intent into the results list and then into a detail page.
 */
package cn.drabevex.yiyuan.ui.prize;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dalviria.easyandroid.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.drabevex.android.R;
import cn.drabevex.duobao360.AppDriver;
import cn.drabevex.yiyuan.entity.Order;
import cn.drabevex.yiyuan.entity.Prize;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a tall screen, where a full first page of buy records shows its end at once and so loads the next. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PrizeScreensTest {
    /**
     * Restarted for every test, so stored data changed by one test does not reach the next.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the detail screen as it would be opened, with only the prizeId extra.
     */
    private static PrizeDetailActivity detail(String prizeId) {
        return Robolectric.buildActivity(PrizeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActivity.class).putExtra("prizeId", prizeId)).setup().get();
    }

    @Test
    public void detailShowsThePrizeItsProgressAndBuyRecordsAndLoadsTheNextPage() throws Exception {
        // A page size of "2" makes the first page hold two buy records. On the tall screen both
        // rows and the list's end show at once, which loads page two, so a count of 3 proves the
        // next page was fetched.
        SpUtils.putString2(RuntimeEnvironment.getApplication(), "page_size", "2");
        final PrizeDetailActivity detail = detail("z1");
        final ListView list = (ListView) detail.findViewById(R.id.common_list_listview);
        // The list has header views, so its adapter is a HeaderViewListAdapter and the records
        // adapter must be unwrapped.
        final PrizeDetailActivity.OrderAdapter records =
                (PrizeDetailActivity.OrderAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(AppDriver.waitUntil(() -> records.getCount() == 3));
        // Item 2, the third record, can only come from the second page.
        assertEquals("o1", ((Order) records.getItem(2)).getPrizeOrderId());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("参与了5人次")));
        String texts = AppDriver.texts(detail);
        // The texts are the name, progress and remaining-count values of the stub server's record
        // for prize z1; the whole text is the failure message.
        assertTrue(texts, texts.contains("手机") && texts.contains("总需100人次") && texts.contains("剩余63人次"));
    }

    @Test
    public void drawnPrizeShowsItsWinnerAndLeadsToTheNewestPeriod() throws Exception {
        // Prize z4 is a drawn one, so its screen shows the winner and the lucky number in place of
        // a remaining count.
        PrizeDetailActivity detail = detail("z4");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("获奖者：Bob")));
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("幸运号码：10000042") && !texts.contains("剩余"));

        detail.findViewById(R.id.prize_detail_bottom_duobao).performClick();
        Intent newest = shadowOf(detail).getNextStartedActivity();
        // The bottom button starts a screen with goodsId y1, the goods of the newest period,
        // instead of reopening this prize.
        assertEquals("y1", newest.getStringExtra("goodsId"));
    }

    @Test
    public void searchListsOnlyMatchingPrizesAndARowOpensItsDetail() throws Exception {
        PrizeSearchActivity search = Robolectric.buildActivity(PrizeSearchActivity.class).setup().get();
        // Waits until the category list has loaded before typing, so the search screen is fully
        // set up.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(search).contains("家用电器")));
        ((EditText) search.findViewById(R.id.prize_search_input)).setText("平板");
        // The handler does not read its view argument, so null is passed.
        search.onSearchBtnClick(null);

        PrizeSearchListActivity results = Robolectric.buildActivity(PrizeSearchListActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.common_list_recyclerview);
        // Waits for both the single result and a bound row at position 0, since the click below
        // needs a laid-out view holder.
        assertTrue(AppDriver.waitUntil(() -> results.adapter.getDataList().size() == 1
                && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals("平板电脑", ((Prize) results.adapter.getDataList().get(0)).getGoodsName());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(PrizeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes its own prize id, z2, to the detail screen.
        assertEquals("z2", opened.getStringExtra("prizeId"));
    }

    @Test
    public void emptyKeywordOpensNothing() throws Exception {
        PrizeSearchActivity search = Robolectric.buildActivity(PrizeSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.prize_search_input)).setText("  ");
        search.onSearchBtnClick(null);

        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.yiyuan_prize_search_empty), ShadowToast.getTextOfLatestToast());
    }
}
