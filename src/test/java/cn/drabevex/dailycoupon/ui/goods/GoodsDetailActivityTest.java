/*
 * Runs the goods detail screen under Robolectric against a stub server started before each test
 * and stopped after it. A test either opens the detail from a home row or through IntentRouter
 * with goodsId and tbSpuId arguments, then polls with AppDriver.waitUntil for text, pictures,
 * stored preferences or server records. The tests cover what the detail shows, buying with and
 * without the token dialog, sharing to WeChat and retrying after an unknown goods error.
 */
package cn.drabevex.dailycoupon.ui.goods;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalviria.easyandroid.IntentRouter;
import com.dalviria.easyandroid.util.SpUtils;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.dalviria.easyandroid.view.viewpager.EasyViewPager;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.drabevex.android.R;
import cn.drabevex.android.alibctrade.AlibcTradeWebActivity;
import cn.drabevex.duobao360.AppDriver;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private StubServer server;
    /**
     * Robolectric's application, used to route intents and to read and write preferences.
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

    /** Opens the detail as a route does (a special, a pushed message): the class with its "args". */
    private GoodsDetailActivity openDetail(String args) {
        IntentRouter.open(app, "", IntentRouter.TYPE_CLASS, GoodsDetailActivity.class.getName(), args);
        // Robolectric records the started intent instead of launching it, so the activity is built
        // from that intent and run through setup.
        return Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void homeGoodsRowOpensTheDetailWithPricesCouponAndTaobaoPictures() throws Exception {
        MainActivity main = AppDriver.start();
        ViewPager tabs = (ViewPager) main.findViewById(R.id.main_viewpager);
        RecyclerView home = (RecyclerView) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView().findViewById(R.id.swipe_target);
        // More than one row is needed because position 1 is clicked below.
        assertTrue(AppDriver.waitUntil(() -> home.getAdapter().getItemCount() > 1));
        home.scrollToPosition(1);
        assertTrue(AppDriver.waitUntil(() -> home.findViewHolderForAdapterPosition(1) != null));
        // Data item 0 is taken as the row at adapter position 1, which holds only while one row
        // sits before the data.
        Goods goods = (Goods) ((MultiItemTypeAdapter<?>) home.getAdapter()).getDataList().get(0);

        home.findViewHolderForAdapterPosition(1).itemView.performClick();
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();

        // the title shows the row's name at once; the name in the page comes with the server's answer
        TextView name = (TextView) detail.findViewById(R.id.goods_detail_goods_name);
        // The name is polled because it is filled in once the server answers.
        assertTrue(AppDriver.waitUntil(() -> name.getText().toString().equals(goods.getGoodsName())));
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains(detail.getString(R.string.widgets_goods_final_price, GoodsUrlHelper.formatFinalPrice(goods)))
                && texts.contains(detail.getString(R.string.goods_detail_coupon_info, GoodsUrlHelper.formatCouponValue(goods))));
        // Taobao's item cache: the item's pictures in the banner, its description pictures shown in the list
        EasyViewPager banner = (EasyViewPager) detail.findViewById(R.id.goods_detail_banner);
        // The banner's first page must refer to the goods' tbSpuId, which shows the item's own
        // pictures were loaded.
        assertTrue(AppDriver.waitUntil(() -> banner.getEasyViewPagerAdapter().getItem(0).toString().contains(goods.getTbSpuId())));
        ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.goods_detail_pic_list);
        // Three description pictures are expected, and the third must already have an image.
        assertTrue(AppDriver.waitUntil(() -> pictures.getChildCount() == 3 && ((ImageView) pictures.getChildAt(2)).getDrawable() != null));
    }

    @Test
    public void buyWithoutTheTaobaoAppOpensTheTradePageWithTheCouponBuyUrl() throws Exception {
        // Goods 101 exists in the stub store, so its coupon link can be saved.
        GoodsDetailActivity detail = openDetail("goodsId=101&tbSpuId=5500100");
        // the goods shows, and the server's coupon link for it is kept
        assertTrue(AppDriver.waitUntil(() -> !SpUtils.getString2(app, "coupon_uland_url_101", "").isEmpty()));

        // Under Robolectric the Taobao app is absent, so buying goes to the in-app trade page.
        detail.findViewById(R.id.goods_detail_bottom_buy).performClick();

        Intent trade = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlibcTradeWebActivity.class.getName(), trade.getComponent().getClassName());
        Goods goods = new Gson().fromJson(server.getStore().find("goods", "goodsId", "101"), Goods.class);
        // The url must be the buy url built from the server's own record for goods 101.
        assertEquals(GoodsUrlHelper.buildBuyUrl(app, goods), trade.getStringExtra("url"));
        AlibcTradeWebActivity page = Robolectric.buildActivity(AlibcTradeWebActivity.class, trade).setup().get();
        // The trade page's web view must load exactly the url it was given.
        assertEquals(trade.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.easy_web_view)).getLastLoadedUrl());
    }

    @Test
    public void tokenDialogButtonCopiesTheServersTaoToken() throws Exception {
        // Setting this flag to "1" makes buying show the token dialog instead of opening the trade
        // page.
        SpUtils.putString2(app, "open_taobao_token_dialog", "1");
        GoodsDetailActivity detail = openDetail("goodsId=101&tbSpuId=5500100");
        // The text expected once goods 101 has loaded.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("保温杯")));

        detail.findViewById(R.id.goods_detail_bottom_buy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Tapping the positive button makes the app request a token, which the stub server records
        // in taoTokens.
        assertTrue(AppDriver.waitUntil(() -> !server.getStore().table("taoTokens").isEmpty()));
        String token = server.getStore().table("taoTokens").get(0).get("tokenContent").getAsString();
        // The clipboard must end up holding exactly the token content the server stored.
        assertTrue(AppDriver.waitUntil(() -> token.contentEquals(String.valueOf(ClipboardUtils.getText(detail)))));
    }

    @Test
    public void shareToWeChatOnTheBoardReachesWeChatsAnswerScreen() throws Exception {
        // An app id and an installed WeChat are both needed for sharing to go to WeChat.
        SpUtils.putString2(app, "social_weixin_appid", "wx0123456789");
        AppDriver.installWeChat();
        GoodsDetailActivity detail = openDetail("goodsId=101&tbSpuId=5500100");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("保温杯")));

        ((ViewGroup) detail.findViewById(R.id.titlebar_right_container)).getChildAt(0).performClick();

        // Sharing reaches the app's own WXEntryActivity, which handles WeChat's answer.
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownGoodsShowsTheErrorStateAndRetryLoadsAgain() throws Exception {
        // Goods 999 is not in the store, so the loading layout shows its error message.
        GoodsDetailActivity detail = openDetail("goodsId=999&tbSpuId=");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("商品不存在")));

        // Goods 101 is renamed to 999 so a retry finds it; child 1 of the loading layout is the
        // message view, which retries only while it shows an error.
        server.getStore().find("goods", "goodsId", "101").addProperty("goodsId", "999");
        ((ViewGroup) detail.findViewById(R.id.loading_layout)).getChildAt(1).performClick();

        // After the retry the same screen shows goods 101's content under the new id.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(detail).contains("保温杯")));
    }
}
