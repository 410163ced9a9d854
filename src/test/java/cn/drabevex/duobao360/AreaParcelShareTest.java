package cn.drabevex.duobao360;

import android.content.Intent;

import com.dalviria.easyandroid.util.system.ClipboardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.drabevex.android.express.ExpressDetailActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The area picker, parcel tracking and the share platforms' callback screens, started as their callers start them.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaParcelShareTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static ExpressDetailActivity parcel(String expressNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressDetailActivity.class)
                .putExtra("companyCode", "shunfeng").putExtra("expressCom", "顺丰").putExtra("expressNo", expressNo);
        return Robolectric.buildActivity(ExpressDetailActivity.class, intent).setup().get();
    }

    @Test
    public void parcelListsItsTransportsNewestFirstWithItsStateAndCopiesIt() throws Exception {
        ExpressDetailActivity screen = parcel("SF1234567890");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("已签收\n")));

        String texts = AppDriver.texts(screen);
        assertTrue(texts, texts.indexOf("已签收，签收人：本人") < texts.indexOf("快件到达广州转运中心")
                && texts.indexOf("快件到达广州转运中心") < texts.indexOf("快件已揽收") && texts.contains("SF1234567890"));
        screen.headView.performClick();
        assertEquals("快递单号:SF1234567890\n快递状态:已签收", String.valueOf(ClipboardUtils.getText(screen)));
    }

    @Test
    public void unknownParcelShowsTheServersMessage() throws Exception {
        ExpressDetailActivity screen = parcel("SF0000000000");
        assertTrue(AppDriver.waitUntil(() -> "查无此单号".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.mAdapter.getDataList().isEmpty());
    }
}
