/*
 * Robolectric tests for publishing a circle post. One test follows the whole flow from the circle
 * tab through the post editor, the image picker and the goods chooser to the stub server; others
 * check the editor's validation, the picker's maximum count and the chooser's search. Robolectric
 * does not run activities started for a result, so each test reads the started Intent from the
 * shadow, builds that screen with open, drives it and passes its result back with answer. The
 * picker reads photos through MediaStore, which Gallery serves from the rows that gallery writes.
 * @Before grants the image permission and @After clears the current user before stopping the
 * server.
 */
package cn.drabevex.duobao360;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dalviria.easyandroid.dialog.LoadingDialogFragment;
import com.dalviria.easyandroid.imageselector.ImageSelectorActivity;
import com.dalviria.easyandroid.imageselector.ImageSelectorBuilder;
import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.drabevex.android.circle.CircleGoodsChooseActivity;
import cn.drabevex.android.circle.CirclePostAddActivity;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserLoginActivity;
import cn.drabevex.dailycoupon.ui.goods.Goods;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's gallery, which the picker reads through MediaStore: the rows given. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by gallery after the provider is built. query returns it for every uri and ignores
         * projection, selection and sort order, so rows come back in the order they were added.
         */
        Cursor rows;

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider was created successfully.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
        // Granted up front so the picker can read the gallery without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void stopServer() {
        // Clears the current user that AppDriver.logIn set during the test.
        UserBaseUtils.setCurUser(app, null);
        server.stop();
    }

    /** Puts count small photo files into the gallery, newest first. */
    private List<File> gallery(int count) throws Exception {
        // Only these three columns exist: the file path, the file name and the date added.
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED});
        List<File> photos = new ArrayList<>();
        File dir = new File(app.getCacheDir(), "DCIM");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File photo = new File(dir, "photo" + i + ".png");
            Files.write(photo.toPath(), ("photo " + i).getBytes("UTF-8"));
            // DATE_ADDED falls as i grows: 1000, 999, 998 for three photos. This makes photo0 the
            // newest.
            rows.addRow(new Object[]{photo.getAbsolutePath(), photo.getName(), 1000 - i});
            photos.add(photo);
        }
        // Builds the provider under the "media" authority, the one MediaStore URIs use, and hands
        // it the cursor.
        Robolectric.buildContentProvider(Gallery.class).create("media").get().rows = rows;
        return photos;
    }

    /** Taps the row at position once the list shows it. */
    private static void tap(View list, int position) throws Exception {
        RecyclerView recycler = (RecyclerView) list;
        // Rows are bound asynchronously, so it waits until a holder exists at position before
        // clicking its item view.
        assertTrue(AppDriver.waitUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null));
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the first action at the right of the title bar under root. */
    private static void titleAction(View root) {
        ((ViewGroup) root.findViewById(R.id.titlebar_right_container)).getChildAt(0).performClick();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the activity through create, start, postCreate, resume and visible, so its
        // views are laid out before the test touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the screen started from activity and hands its result back to activity. */
    private static void answer(Activity activity, Intent started, Activity screen) {
        // Passes the result code and intent that screen set as its result into activity's result
        // callback, for the request that started it.
        shadowOf(activity).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body at url; the test compares it with the photo files to check the
        // uploads.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aPublishedPostHoldsTheUploadedImagesAndTheGoodsAndTheCircleTabListsIt() throws Exception {
        List<File> photos = gallery(2);
        MainActivity main = AppDriver.start();
        AppDriver.logIn(main);
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(1).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        View circle = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        titleAction(circle);
        // The circle tab's title action starts the editor for a result. opened is kept so the test
        // can later return RESULT_OK to main.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        CirclePostAddActivity postAdd = open(CirclePostAddActivity.class, opened.intent);
        ((EditText) postAdd.findViewById(R.id.circle_post_add_title)).setText("新买的台灯");
        ((EditText) postAdd.findViewById(R.id.circle_post_add_content)).setText("光线很柔和");

        // Row 0 of the editor's image list opens the picker.
        tap(postAdd.findViewById(R.id.circle_post_add_images), 0);
        Intent started = shadowOf(postAdd).getNextStartedActivity();
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, started);
        // Positions 1 and 2 are chosen here; the byte comparison below expects them to be photo0
        // and photo1, in that order.
        tap(picker.findViewById(R.id.image_selector_recyclerview), 1);
        tap(picker.findViewById(R.id.image_selector_recyclerview), 2);
        // The picker's title action confirms the choice and sets its result.
        titleAction(picker.getWindow().getDecorView());
        answer(postAdd, started, picker);

        postAdd.findViewById(R.id.circle_post_add_goods).performClick();
        started = shadowOf(postAdd).getNextStartedActivity();
        CircleGoodsChooseActivity chooser = open(CircleGoodsChooseActivity.class, started);
        tap(chooser.findViewById(R.id.swipe_target), 0);
        // The chosen goods is read from the chooser's result before it is passed on, so its id can
        // be checked in the saved post.
        Goods goods = (Goods) shadowOf(chooser).getResultIntent().getSerializableExtra(CirclePostAddActivity.EXTRA_GOODS);
        answer(postAdd, started, chooser);

        // The editor's title action submits the post. The upload is asynchronous, so the test
        // waits until the editor is finishing.
        titleAction(postAdd.getWindow().getDecorView());
        assertTrue(AppDriver.waitUntil(postAdd::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(postAdd).getResultCode());
        List<JsonObject> posts = server.getStore().table("posts");
        // The newest post is the last row of the posts table.
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("新买的台灯", post.get("postTitle").getAsString());
        JsonArray content = post.getAsJsonArray("postContent");
        assertEquals("光线很柔和", content.get(0).getAsJsonObject().get("dataContent").getAsString());
        // Three entries: the text first, then one per image, so the images sit at indexes 1 and 2.
        assertEquals(3, content.size());
        for (int i = 0; i < 2; i++) {
            // Each image's dataContent is a URL, and fetching it must return exactly the bytes
            // written to the matching photo file.
            assertArrayEquals(Files.readAllBytes(photos.get(i).toPath()),
                    fetch(content.get(i + 1).getAsJsonObject().get("dataContent").getAsString()));
        }
        // The first bizData entry must refer to the chosen goods by its id.
        assertEquals(goods.getGoodsId(), post.getAsJsonArray("bizData").get(0).getAsJsonObject().get("bizId").getAsString());

        // Returning RESULT_OK to main, as the finished editor would, makes the circle tab reload
        // and list the new title.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.describe(circle).contains("新买的台灯")));
    }

    @Test
    public void anEmptyTitleIsRefusedAndALoggedOutUserIsSentToLogin() throws Exception {
        // Built with a null intent; logIn then sets a user on the editor itself.
        CirclePostAddActivity postAdd = open(CirclePostAddActivity.class, null);
        AppDriver.logIn(postAdd);
        ((EditText) postAdd.findViewById(R.id.circle_post_add_content)).setText("只有内容");
        titleAction(postAdd.getWindow().getDecorView());
        // With only the content filled in, submitting shows the empty-title toast. No loading
        // dialog appears, so nothing was sent.
        assertEquals(postAdd.getString(R.string.circle_post_add_title_empty), ShadowToast.getTextOfLatestToast());
        assertNull(postAdd.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));

        // After logging out, a submit with a title opens login instead of uploading, again without
        // a loading dialog.
        UserBaseUtils.setCurUser(postAdd, null);
        ((EditText) postAdd.findViewById(R.id.circle_post_add_title)).setText("有标题");
        titleAction(postAdd.getWindow().getDecorView());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(postAdd).getNextStartedActivity().getComponent().getClassName());
        assertNull(postAdd.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
    }

    @Test
    public void thePickerReturnsTheChosenPathsAndRefusesOnePastTheMax() throws Exception {
        List<File> photos = gallery(3);
        CirclePostAddActivity postAdd = open(CirclePostAddActivity.class, null);
        // Starts the picker as the editor would, with the camera row off, a maximum of 2 and
        // request code 1.
        ImageSelectorBuilder.create().setShowCamera(false).setMaxCount(2).start(postAdd, 1);
        ImageSelectorActivity picker = open(ImageSelectorActivity.class, shadowOf(postAdd).getNextStartedActivity());
        for (int i = 0; i < 3; i++) {
            tap(picker.findViewById(R.id.image_selector_recyclerview), i);
        }
        // The third tap goes past the maximum of 2, so the latest toast is the max-count string
        // formatted with 2.
        assertEquals(picker.getString(R.string.image_selector_max_count, 2), ShadowToast.getTextOfLatestToast());

        titleAction(picker.getWindow().getDecorView());
        // The result keeps only the first two taps, in order: the absolute paths of photo0 and
        // photo1.
        assertEquals(Arrays.asList(photos.get(0).getAbsolutePath(), photos.get(1).getAbsolutePath()),
                ImageSelectorBuilder.getResultPaths(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void theGoodsChoosersSearchListsOnlyMatchingGoods() throws Exception {
        CircleGoodsChooseActivity chooser = open(CircleGoodsChooseActivity.class, null);
        MultiItemTypeAdapter<?> list = (MultiItemTypeAdapter<?>) ((RecyclerView) chooser.findViewById(R.id.swipe_target)).getAdapter();
        // The first page holds 20 goods before any search.
        assertTrue(AppDriver.waitUntil(() -> list.getDataList().size() == 20));

        EditText search = (EditText) chooser.findViewById(R.id.circle_goods_choose_search_input);
        search.setText("包");
        // Fires the keyboard's search action, the way the IME search key does, instead of pressing
        // a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The stub data must hold exactly three goods whose names contain the search text; the
        // loop then checks each listed name.
        assertTrue(AppDriver.waitUntil(() -> list.getDataList().size() == 3));
        for (Object goods : list.getDataList()) {
            assertTrue(((Goods) goods).getGoodsName().contains("包"));
        }
    }
}
