/*
 * Robolectric tests that drive the app's user screens against a stub HTTP server and check the
 * stored current user, the server's record and the on-screen text together. Each test clicks
 * through real activities. It picks up each screen that a click starts from the recorded intent,
 * and it types into fields by setting their text. Network-backed steps finish on their own later,
 * so results are polled with AppDriver.waitUntil rather than read at once. The server and the
 * stored user are shared by a test's steps and are reset around every test.
 */
package cn.drabevex.duobao360;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dalviria.easyandroid.EasyWebActivity;
import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.imageselector.ImageSelectorActivity;
import com.dalviria.easyandroid.util.system.ClipboardUtils;
import com.dalviria.easyandroid.view.swiperefreshlayout.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import cn.drabevex.android.sharetoken.ShareTokenApi;
import cn.drabevex.android.sharetoken.ShareTokenDialogFragment;
import cn.drabevex.android.user.UserBaseInfoActivity;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserLoginActivity;
import cn.drabevex.android.user.UserMasterActivity;
import cn.drabevex.duobao360.entity.DaogouUser;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    /**
     * A fresh stub server per test; its store is what the tests query to prove that a change
     * reached the server, not just the screen.
     */
    private StubServer server;

    /** Each test starts logged out, and leaves no user to the next (the stored user is static). */
    @Before
    public void startServer() throws Exception {
        UserBaseUtils.setCurUser(RuntimeEnvironment.getApplication(), null);
        // Kept so the @After method can stop this same instance.
        server = AppDriver.startServer();
    }

    /**
     * JUnit runs this even when the test fails, so a failed test still stops its server and logs
     * out.
     */
    @After
    public void stopServer() {
        server.stop();
        UserBaseUtils.setCurUser(RuntimeEnvironment.getApplication(), null);
    }

    /** The Mine tab, shown. */
    private static View mine(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(2).performClick();
        // Index 2 picks both the radio button and the pager page, so the two must keep the same
        // tab order for the helper to return the Mine view.
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
    }

    /** Alice, as the server has her, is the stored (logged-in) user. */
    private void storeAlice() {
        // The user is read from the server's store by userId "1" and mapped by Gson into
        // DaogouUser, so the stored user matches whatever the server holds and later server-side
        // checks compare like with like.
        UserBaseUtils.setCurUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(server.getStore().find("users", "userId", "1"), DaogouUser.class));
    }

    /**
     * Checking the intent's target first makes a wrong navigation fail with the two class names
     * instead of a later cast error; setup() runs the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events, which is enough for screens that read the field
     * when a button is pressed.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void loginFromMineStoresTheUserAndMineShowsHer() throws Exception {
        MainActivity main = AppDriver.start();
        View mine = mine(main);
        mine.findViewById(R.id.user_mine_my_userinfo).performClick();
        // getNextStartedActivity pops the intent that the click recorded, so each call sees the
        // next screen only once.
        UserLoginActivity login = open(UserLoginActivity.class, shadowOf(main).getNextStartedActivity());

        type(login, R.id.user_login_account, "alice");
        type(login, R.id.user_login_lpwd, "alice123");
        login.findViewById(R.id.user_login_button).performClick();

        // Login goes over HTTP, so the test polls until the login screen finishes; waitUntil
        // returns false on timeout, which fails the assertion.
        assertTrue(AppDriver.waitUntil(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1", UserBaseUtils.getCurUser(main, false).getUserId());
        // The Mine view captured before login is checked afterwards, so Mine must update its
        // nickname when the stored user changes, without being recreated.
        assertEquals("Alice", ((TextView) mine.findViewById(R.id.user_mine_nick_name)).getText().toString());
    }

    @Test
    public void theLoginTipsRouteShowsWhyAndEmptyOrWrongPasswordsAreRefused() throws Exception {
        MainActivity main = AppDriver.start();
        // With no stored user, this entry leads to the login screen instead of its own page.
        mine(main).findViewById(R.id.user_mine_red_bean).performClick();
        UserLoginActivity login = open(UserLoginActivity.class, shadowOf(main).getNextStartedActivity());
        // The toast appears asynchronously, so it is polled for rather than read once.
        assertTrue(AppDriver.waitUntil(() -> main.getString(R.string.tips_login_first).equals(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.user_login_account, "alice");
        login.findViewById(R.id.user_login_button).performClick();
        // With an empty password the refusal is local: the toast is set at once.
        assertEquals(login.getString(R.string.user_login_lpwd_empty), ShadowToast.getTextOfLatestToast());
        // No loading dialog is shown, which means no request was sent.
        assertNull(login.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));

        type(login, R.id.user_login_lpwd, "wrong");
        login.findViewById(R.id.user_login_button).performClick();
        // This text comes from the server's reply, so it is only awaited after the request
        // returns; the screen stays open for another try.
        assertTrue(AppDriver.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSocialLoginThroughTheStandInPlatformLogsIn() throws Exception {
        // Makes the platform behind the weixin button available, so pressing it completes a login
        // without leaving the test.
        AppDriver.installWeChat();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();

        login.findViewById(R.id.user_login_weixin).performClick();

        assertTrue(AppDriver.waitUntil(login::isFinishing));
        assertEquals("weixin user", UserBaseUtils.getCurUser(login, false).getNickName());
        // Social login creates a server-side user keyed by platform and account, here
        // "WEIXIN:weixin_user".
        assertNotNull(server.getStore().find("users", "socialKey", "WEIXIN:weixin_user"));
    }

    /** Taps a row of the profile (the row of the value view) and gives the edit dialog the text. */
    private static void edit(UserBaseInfoActivity profile, int valueId, String text) throws Exception {
        ((View) profile.findViewById(valueId).getParent()).performClick();
        // The latest dialog is the edit dialog that the row click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.user_base_info_input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait's result is ignored here, so a dialog that stays open because its input was
        // refused does not fail the helper; each caller checks the outcome itself.
        AppDriver.waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void aNicknameEditedOnTheProfileReachesTheServerAndShows() throws Exception {
        MainActivity main = AppDriver.start();
        // Stored after MainActivity starts, so Mine must read the stored user when its view is
        // shown, not only at launch.
        storeAlice();
        View mine = mine(main);
        mine.findViewById(R.id.user_mine_my_userinfo).performClick();
        UserBaseInfoActivity profile = open(UserBaseInfoActivity.class, shadowOf(main).getNextStartedActivity());
        TextView nickName = (TextView) profile.findViewById(R.id.user_base_info_nickname);
        assertEquals("Alice", nickName.getText().toString());

        // A single space counts as empty, so the nickname is trimmed before the empty check and
        // nothing is sent.
        edit(profile, R.id.user_base_info_nickname, " ");
        assertEquals(profile.getString(R.string.user_base_info_nickname_empty), ShadowToast.getTextOfLatestToast());

        edit(profile, R.id.user_base_info_nickname, "Alice W");
        assertTrue(AppDriver.waitUntil(() -> "Alice W".contentEquals(nickName.getText())));
        // The server's record is updated, not just the text on screen.
        assertEquals("Alice W", server.getStore().find("users", "userId", "1").get("nickName").getAsString());
        assertEquals("Alice W", ((TextView) mine.findViewById(R.id.user_mine_nick_name)).getText().toString());
    }

    @Test
    public void thePickedAvatarIsUploadedAndStored() throws Exception {
        storeAlice();
        UserBaseInfoActivity profile = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        ((View) profile.findViewById(R.id.user_base_info_avatar).getParent()).performClick();
        // Three bytes are enough here: the upload only needs a readable file at the picked path.
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});

        // Answers the intent the avatar row started as if the image selector had returned one path
        // under EXTRA_RESULT.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Arrays.asList(picked.getPath()))));

        // The avatar value the server keeps contains the uploaded file's name, which is how the
        // test spots this upload.
        assertTrue(AppDriver.waitUntil(() -> server.getStore().find("users", "userId", "1").get("avatar").getAsString().contains(picked.getName())));
        // The stored local user is updated to the new avatar as well, again asynchronously.
        assertTrue(AppDriver.waitUntil(() -> UserBaseUtils.getCurUser(profile, false).getAvatar().contains(picked.getName())));
    }

    @Test
    public void logoutClearsTheStoredUser() throws Exception {
        storeAlice();
        UserBaseInfoActivity profile = Robolectric.buildActivity(UserBaseInfoActivity.class).setup().get();
        RefreshLayout refresh = (RefreshLayout) profile.findViewById(R.id.refresh_layout);
        // The profile refreshes when it opens; the test lets that refresh end before tapping exit.
        assertTrue(AppDriver.waitUntil(() -> !refresh.isRefreshing()));

        profile.findViewById(R.id.user_base_info_exit).performClick();

        // Logout clears the stored user synchronously, so no wait is needed.
        assertNull(UserBaseUtils.getCurUser(profile, false));
        assertEquals(UserBaseInfoActivity.RESULT_EXIT, shadowOf(profile).getResultCode());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void mineBeansEntryOpensTheInviterPageOfTheUser() throws Exception {
        // Here the user is stored before MainActivity starts, unlike the nickname test.
        storeAlice();
        MainActivity main = AppDriver.start();
        mine(main).findViewById(R.id.user_mine_red_bean).performClick();
        UserMasterActivity master = open(UserMasterActivity.class, shadowOf(main).getNextStartedActivity());

        String url = shadowOf((WebView) master.findViewById(R.id.easy_web_view)).getLastLoadedUrl();
        // The page for the stored user carries its id as the uid query value; the URL is the
        // failure message.
        assertTrue(url, url.endsWith("?uid=1"));
    }

    @Test
    public void aShareTokenOnTheClipboardShowsItsDialogWhenTheMainScreenResumes() throws Exception {
        // Clipboard text without a token must not open the share dialog.
        ClipboardUtils.copyText(RuntimeEnvironment.getApplication(), "no token here");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A fixed wait, because the absence of a dialog cannot be polled for.
        AppDriver.waitFor(500);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ShareTokenDialogFragment.TAG));

        // The token is created through the app's own API against the stub server; executeJson
        // returns the reply synchronously.
        JsonObject added = ShareTokenApi.addShareToken(main, "Alice invites you", "", "url", "http://share.example/invite", "")
                .executeJson();
        // The token sits between two & signs within other text, which is the form the clipboard
        // check looks for.
        ClipboardUtils.copyText(main, "open the app: &" + added.getAsJsonObject("data").get("shareToken").getAsString() + "&");
        // The clipboard is checked again on resume, so pausing and resuming is what triggers the
        // dialog.
        controller.pause().resume();
        assertTrue(AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(ShareTokenDialogFragment.TAG) != null));
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ShareTokenDialogFragment.TAG)).getDialog();
        // AppDriver.describe turns the dialog's view tree into text so that its content can be
        // searched.
        assertTrue(AppDriver.describe(dialog.getWindow().getDecorView()).contains("Alice invites you"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.waitUntil(() -> !dialog.isShowing()));
        // Confirming the dialog opens the web page with the token's URL as the url extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(EasyWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://share.example/invite", opened.getStringExtra("url"));
    }
}
