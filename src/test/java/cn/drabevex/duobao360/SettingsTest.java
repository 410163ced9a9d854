/*
 * Robolectric tests for the settings screen and the intro pages, each built directly with
 * Robolectric.buildActivity. Only the share test needs server data, so it starts its own stub
 * server and stops it in finally; the other tests run without one. answer presses the given button
 * on the latest AlertDialog and then drains the main looper, so the listener's effects can be seen
 * before the next assertion.
 */
package cn.drabevex.duobao360;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.dalviria.easyandroid.ui.EasyIntroActivity;
import com.dalviria.easyandroid.ui.EasySettingActivity;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.util.umeng.UmengPush;
import com.dalviria.easyandroid.util.umeng.UmengShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (reached from the Mine tab) and the intro pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareFromSettingsSharesTheAppsShareText() throws Exception {
        // Started inside the test rather than in a setup method, because only this test needs it;
        // finally stops the server even when an assertion fails.
        StubServer server = AppDriver.startServer();
        try {
            MainActivity main = AppDriver.start();
            ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(2).performClick();
            main.findViewById(R.id.user_mine_setting).performClick();
            // Mine's settings entry starts the settings screen; its intent is taken from the
            // shadow and built by hand.
            Intent settings = shadowOf(main).getNextStartedActivity();

            // The share action puts its text on the clipboard. The clipboard text must contain
            // both share strings and the app's share URL.
            Robolectric.buildActivity(EasySettingActivity.class, settings).setup().get()
                    .findViewById(R.id.easy_setting_share).performClick();
            String shared = String.valueOf(ClipboardUtils.getText(app));
            assertTrue(shared, shared.contains("省钱购物就用Duobao360") && shared.contains("领券再买，每单都省钱")
                    && shared.contains(UmengShare.getShareUrl(app)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePushSwitchTurnsPushOffOnlyWhenConfirmedAndOnAgain() {
        EasySettingActivity settings = Robolectric.buildActivity(EasySettingActivity.class).setup().get();
        CompoundButton push = (CompoundButton) settings.findViewById(R.id.easy_setting_push);
        // Push starts enabled, so the first click asks to turn it off.
        assertTrue(push.isChecked());

        push.performClick();
        // Cancelling the confirmation leaves the switch checked and push still enabled.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(push.isChecked() && UmengPush.isPushEnabled(app));

        push.performClick();
        // Confirming the dialog is what actually turns push off.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(UmengPush.isPushEnabled(app));

        // Turning push back on needs no dialog; the check follows the click directly.
        push.performClick();
        assertTrue(UmengPush.isPushEnabled(app));
    }

    @Test
    public void theIntroNextButtonWalksThePagesThenOpensTheGivenScreen() {
        // Two layouts give two intro pages. The nested intent is the screen that a next tap on the
        // last page opens.
        Intent start = new Intent(app, EasyIntroActivity.class)
                .putExtra("layoutIds", new int[]{android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2})
                .putExtra("intent", new Intent(app, MainActivity.class));
        EasyIntroActivity intro = Robolectric.buildActivity(EasyIntroActivity.class, start).setup().get();

        // On the first page, next only moves the pager to page 1 and starts nothing.
        intro.findViewById(R.id.easy_intro_next).performClick();
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.easy_intro_pager)).getCurrentItem());
        assertNull(shadowOf(intro).getNextStartedActivity());
        // On the last page, next starts the given MainActivity and finishes the intro.
        intro.findViewById(R.id.easy_intro_next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
