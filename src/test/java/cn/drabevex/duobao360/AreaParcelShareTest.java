/*
 * Each test builds one screen with the same intent extras its callers use and runs it under
 * Robolectric against a stub server that is started before and stopped after every test. The area
 * picker is driven by tapping rows by their shown name until the screen finishes; its result
 * intent is then read back as province/city/county. The parcel tests read the visible texts
 * through AppDriver and the clipboard. The share test registers WeChat with the package manager,
 * shares, and hands the intent the share started to WXEntryActivity, as if WeChat had answered.
 */
package cn.drabevex.duobao360;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.util.umeng.UmengShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.drabevex.android.choosearea.ChooseAreaActivity;
import cn.drabevex.android.express.ExpressDetailActivity;
import cn.drabevex.duobao360.wxapi.WXEntryActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The area picker, parcel tracking and the share platforms' callback screens, started as their callers start them.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaParcelShareTest {
    /**
     * A fresh server for each test, so data changed by one test never reaches the next.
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

    private static ChooseAreaActivity areaPicker() {
        // The picker is asked for county level, so the tests below go province, then city, then
        // county.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAreaActivity.class)
                .putExtra(ChooseAreaActivity.EXTRA_TYPE, ChooseAreaActivity.REQUEST_CODE_CHOOSE_COUNTY);
        return Robolectric.buildActivity(ChooseAreaActivity.class, intent).setup().get();
    }

    /** Waits for the row showing the name and taps it. */
    private static void tap(ChooseAreaActivity picker, String name) throws Exception {
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerview);
        // A one-element array, because the lambda cannot assign a local; it holds the matching row
        // from the latest pass. If several rows match, the last one wins.
        View[] row = new View[1];
        assertTrue(name, AppDriver.waitUntil(() -> {
            // Rows are searched anew on every poll because they arrive from the server and are
            // rebound as each level loads.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.choose_area_name)).getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        // Tapping a row either opens the next level or, at the last level, finishes the picker
        // with its result.
        row[0].performClick();
    }

    private static String chosen(ChooseAreaActivity picker) throws Exception {
        // The result only exists once the picker finishes, so the code waits for that before
        // reading the code and the extras.
        assertTrue(AppDriver.waitUntil(picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // A missing extra would show as "null" in the joined string, because Java turns a null
        // reference into that text when concatenating.
        return result.getStringExtra("province") + "/" + result.getStringExtra("city") + "/" + result.getStringExtra("county");
    }

    @Test
    public void choosingProvinceCityAndCountyReturnsTheThreeNames() throws Exception {
        ChooseAreaActivity picker = areaPicker();
        tap(picker, "广东省");
        tap(picker, "广州市");
        tap(picker, "天河区");
        assertEquals("广东省/广州市/天河区", chosen(picker));
    }

    @Test
    public void anAreaWithoutChildrenEndsTheChoiceThere() throws Exception {
        ChooseAreaActivity picker = areaPicker();
        tap(picker, "广东省");
        // 东莞市 has no districts, so the choice ends at the city; the expected "广东省/东莞市/" shows that
        // the county comes back as an empty string rather than absent.
        tap(picker, "东莞市");
        assertEquals("广东省/东莞市/", chosen(picker));
    }

    private static ExpressDetailActivity parcel(String expressNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressDetailActivity.class)
                .putExtra("companyCode", "shunfeng").putExtra("expressCom", "顺丰").putExtra("expressNo", expressNo);
        return Robolectric.buildActivity(ExpressDetailActivity.class, intent).setup().get();
    }

    @Test
    public void parcelListsItsTransportsNewestFirstWithItsStateAndCopiesIt() throws Exception {
        ExpressDetailActivity screen = parcel("SF1234567890");
        // The trailing newline makes this match a whole line reading "已签收", not just the start of
        // "已签收，签收人：本人".
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("已签收\n")));

        String texts = AppDriver.texts(screen);
        // The tracking steps must appear newest first: signed for, then arrival at the Guangzhou
        // hub, then pickup, with the number shown as well.
        assertTrue(texts, texts.indexOf("已签收，签收人：本人") < texts.indexOf("快件到达广州转运中心")
                && texts.indexOf("快件到达广州转运中心") < texts.indexOf("快件已揽收") && texts.contains("SF1234567890"));
        // Tapping the head copies the number and state to the clipboard in the "label:value" form
        // checked below.
        screen.headView.performClick();
        assertEquals("快递单号:SF1234567890\n快递状态:已签收", String.valueOf(ClipboardUtils.getText(screen)));
    }

    @Test
    public void unknownParcelShowsTheServersMessage() throws Exception {
        ExpressDetailActivity screen = parcel("SF0000000000");
        // For an unknown number the server's message appears as a toast and the list gets no rows.
        assertTrue(AppDriver.waitUntil(() -> "查无此单号".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.mAdapter.getDataList().isEmpty());
    }

    @Test
    public void aWeChatShareReachesItsListenerWhenWeChatAnswersThroughWXEntryActivity() {
        // A bare Activity is enough as the host for the share call.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // WeChat must be registered before sharing, otherwise the share platform finds no app to
        // hand the share to.
        AppDriver.installWeChat();
        final List<String> heard = new ArrayList<>();
        UMShareListener listener = new UMShareListener() {
            public void onStart(SHARE_MEDIA platform) {
                heard.add("start " + platform);
            }

            public void onResult(SHARE_MEDIA platform) {
                heard.add("result " + platform);
            }

            public void onError(SHARE_MEDIA platform, Throwable t) {
                heard.add("error " + platform);
            }

            public void onCancel(SHARE_MEDIA platform) {
                heard.add("cancel " + platform);
            }
        };

        UmengShare.share(screen, SHARE_MEDIA.WEIXIN, "http://share.example/app", "Title", "Text", null, listener);
        // Only onStart has fired at this point, so the result arrives through the answer below and
        // not from the share call itself.
        assertEquals("[start WEIXIN]", heard.toString());

        // The intent the share started is replayed into WXEntryActivity; creating that screen
        // delivers the result to the listener and closes it.
        Intent answer = shadowOf(screen).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals("[start WEIXIN, result WEIXIN]", heard.toString());
        assertTrue(entry.isFinishing());
    }
}
