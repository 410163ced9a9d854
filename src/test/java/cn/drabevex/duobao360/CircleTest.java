/*
 * Tests the circle screens against a stub server: the circle list, one circle's posts, a post with
 * its comments, and the logged-in user's posts and comments. The current user is cleared before
 * and after each test, so every test starts logged out and calls AppDriver.logIn where it needs a
 * user. Screens are opened either directly, with one "args" extra in key=value form, or from the
 * intent an earlier screen started. Lists are read through the adapter behind the swipe_target
 * RecyclerView, and effects on the server are checked in the stub store's tables: posts, comments
 * and reports.
 */
package cn.drabevex.duobao360;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalviria.easyandroid.view.recyclerview.baseadapter.MultiItemTypeAdapter;
import com.google.gson.JsonObject;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.drabevex.android.circle.CircleListActivity;
import cn.drabevex.android.circle.CirclePost;
import cn.drabevex.android.circle.CirclePostComment;
import cn.drabevex.android.circle.CirclePostDetailActivity;
import cn.drabevex.android.circle.CirclePostListActivity;
import cn.drabevex.android.circle.CircleUserPostListActivity;
import cn.drabevex.android.user.UserBaseUtils;
import cn.drabevex.android.user.UserLoginActivity;
import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle screens on the stub server: circles, a circle's posts, a post with its comments, and "my posts".
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private StubServer server;
    /**
     * Used to reset the saved current user around each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Clears any user left over from an earlier test before this one starts.
        UserBaseUtils.setCurUser(app, null);
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Also cleared afterwards, because the user is stored in the application, which stays
        // shared across tests.
        UserBaseUtils.setCurUser(app, null);
    }

    private static <T extends Activity> T open(Class<T> screen, String args) {
        // The whole query goes in one "args" extra, for example "postId=p1" or "circleId=c1".
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("args", args)).setup().get();
    }

    private static MultiItemTypeAdapter<?> list(Activity screen) {
        // Assumes the screen's swipe_target list uses a MultiItemTypeAdapter; any other adapter
        // fails the cast.
        return (MultiItemTypeAdapter<?>) ((RecyclerView) screen.findViewById(R.id.swipe_target)).getAdapter();
    }

    /** The row view at the adapter position, once the list has laid it out. */
    private static View row(Activity screen, int position) throws Exception {
        RecyclerView recycler = (RecyclerView) screen.findViewById(R.id.swipe_target);
        // Images that arrive grow the rows: the list is scrolled again until the row is laid out.
        assertTrue(AppDriver.waitUntil(() -> {
            // Scrolling on every poll keeps the wanted row in view while rows above it change
            // height.
            recycler.scrollToPosition(position);
            return recycler.findViewHolderForAdapterPosition(position) != null;
        }));
        // Safe to look up again only because the wait above has just seen a holder at this
        // position.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> postIds(Activity screen) {
        // Only for post lists: each item is cast to CirclePost.
        List<String> ids = new ArrayList<>();
        for (Object post : list(screen).getDataList()) {
            ids.add(((CirclePost) post).getPostId());
        }
        return ids;
    }

    @Test
    public void theCircleListOpensACircleWhosePostsAreTheServersPostsOfThatCircle() throws Exception {
        CircleListActivity circles = Robolectric.buildActivity(CircleListActivity.class).setup().get();
        // The stub data has three circles; the test waits until all three are loaded.
        assertTrue(AppDriver.waitUntil(() -> list(circles).getDataList().size() == 3));

        // Tapping the first circle starts its post list, which is then built from the very intent
        // the tap started.
        row(circles, 0).performClick();
        Intent next = shadowOf(circles).getNextStartedActivity();
        CirclePostListActivity posts = Robolectric.buildActivity(CirclePostListActivity.class, next).setup().get();

        assertTrue(AppDriver.waitUntil(() -> !list(posts).getDataList().isEmpty()));
        // Only p3 and p1 belong to that circle, and they are shown in this order.
        assertEquals(Arrays.asList("p3", "p1"), postIds(posts));
        assertTrue(AppDriver.texts(posts).contains("好物分享"));
    }

    @Test
    public void anUpvoteOnARowRaisesItsCountOnce() throws Exception {
        CirclePostListActivity posts = open(CirclePostListActivity.class, "circleId=c1");
        // logIn only needs a screen to run its request from; any EasyActivity will do.
        AppDriver.logIn(posts);
        assertTrue(AppDriver.waitUntil(() -> !list(posts).getDataList().isEmpty()));
        // The wait below polls this same object, so it relies on the store updating the row in
        // place when the upvote arrives.
        JsonObject p3 = server.getStore().find("posts", "postId", "p3");
        TextView upvote = (TextView) row(posts, 0).findViewById(R.id.circle_post_list_item_upvote);

        upvote.performClick();
        // The first tap raises the stored count to 7.
        assertTrue(AppDriver.waitUntil(() -> p3.get("postUpvote").getAsInt() == 7));
        // A second tap must not count again; the 300 ms give a second request time to arrive if
        // one were sent.
        upvote.performClick();
        AppDriver.waitFor(300);
        // Rebinding the rows makes the label show the adapter's data rather than text the tap may
        // have set on the view.
        list(posts).notifyDataSetChanged();
        AppDriver.waitFor(100);

        assertEquals(7, p3.get("postUpvote").getAsInt());
        assertEquals("点赞 7", ((TextView) row(posts, 0).findViewById(R.id.circle_post_list_item_upvote)).getText().toString());
    }

    @Test
    public void theDetailShowsThePostAndItsCommentsAndAWrittenCommentAfterRefresh() throws Exception {
        CirclePostDetailActivity detail = open(CirclePostDetailActivity.class, "postId=p1");
        // Post p1 has two comments in the stub data.
        assertTrue(AppDriver.waitUntil(() -> list(detail).getDataList().size() == 2));
        String texts = AppDriver.texts(detail);
        assertTrue(texts, texts.contains("这个保温杯真的很好用") && texts.contains("好物分享") && texts.contains("评论 (2)"));
        // The list has a header row at position 0, so comment index i sits at position i + 1;
        // position 2 is the second comment.
        assertTrue(AppDriver.describe(row(detail, 2)).contains("谢谢支持"));

        AppDriver.logIn(detail);
        // The comment count before posting, so the check below expects exactly one more row.
        int before = server.getStore().table("comments").size();
        // With an empty box the screen only shows a toast; the size check later confirms nothing
        // was stored.
        detail.findViewById(R.id.circle_post_detail_comment_submit).performClick();
        assertEquals(detail.getString(R.string.circle_comment_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) detail.findViewById(R.id.circle_post_detail_comment_input)).setText("我也想买一个");
        detail.findViewById(R.id.circle_post_detail_comment_submit).performClick();
        assertTrue(AppDriver.waitUntil(() -> list(detail).getDataList().size() == 3));
        assertEquals(before + 1, server.getStore().table("comments").size());
        // The new comment is appended at the end, index 2 after the two existing ones.
        CirclePostComment added = (CirclePostComment) list(detail).getDataList().get(2);
        assertEquals("我也想买一个", added.getCommentContent().get(0).getDataContent());
    }

    @Test
    public void aCommentTheServerNeverGetsStaysInTheBoxAndSaysItWasNotSent() throws Exception {
        CirclePostDetailActivity detail = open(CirclePostDetailActivity.class, "postId=p1");
        AppDriver.logIn(detail);
        // Stopping the server after login makes the comment request fail when it is sent.
        server.stop();
        EditText input = (EditText) detail.findViewById(R.id.circle_post_detail_comment_input);
        input.setText("我也想买一个");

        detail.findViewById(R.id.circle_post_detail_comment_submit).performClick();

        assertTrue(AppDriver.waitUntil(() -> detail.getString(R.string.circle_comment_not_sent).equals(ShadowToast.getTextOfLatestToast())));
        // After the failure the text stays in the box so the user can send it again.
        assertEquals("我也想买一个", input.getText().toString());
    }

    @Test
    public void reportsAndACommentUpvoteReachTheServer() throws Exception {
        CirclePostDetailActivity detail = open(CirclePostDetailActivity.class, "postId=p1");
        AppDriver.logIn(detail);
        assertTrue(AppDriver.waitUntil(() -> list(detail).getDataList().size() == 2));

        // Reporting the post asks for confirmation first; the positive button sends the report.
        detail.findViewById(R.id.circle_post_detail_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.getStore().find("reports", "postId", "p1") != null));

        // Row 1 is comment m1, the first comment (data index 0), because position 0 is the header.
        row(detail, 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(AppDriver.waitUntil(() -> server.getStore().find("reports", "commentId", "m1") != null));

        row(detail, 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertTrue(AppDriver.waitUntil(() -> server.getStore().find("comments", "commentId", "m1").get("commentUpvote").getAsInt() == 1));
        // The upvote must show in the screen's own data as well as in the store.
        assertTrue(AppDriver.waitUntil(() -> ((CirclePostComment) list(detail).getDataList().get(0)).getCommentUpvote() == 1));
    }

    @Test
    public void myPostsListsTheLoggedInUsersPostsAndComments() throws Exception {
        // The controller is built without setup so that the login happens before the screen is
        // created and loads its lists.
        ActivityController<CircleUserPostListActivity> controller = Robolectric.buildActivity(CircleUserPostListActivity.class);
        AppDriver.logIn(controller.get());
        CircleUserPostListActivity mine = controller.setup().get();

        assertTrue(AppDriver.waitUntil(() -> !list(mine).getDataList().isEmpty()));
        // Only the logged-in user's posts are listed: p5, then p3, then p1.
        assertEquals(Arrays.asList("p5", "p3", "p1"), postIds(mine));

        TabLayout tabs = (TabLayout) mine.findViewById(R.id.circle_user_post_tabs);
        // Tab 1 switches the same list to the user's comments, so the wait checks the item type
        // and not only the size.
        tabs.getTabAt(1).select();
        assertTrue(AppDriver.waitUntil(() -> !list(mine).getDataList().isEmpty()
                && list(mine).getDataList().get(0) instanceof CirclePostComment));
        List<String> commentIds = new ArrayList<>();
        for (Object comment : list(mine).getDataList()) {
            commentIds.add(((CirclePostComment) comment).getCommentId());
        }
        assertEquals(Arrays.asList("m3", "m2"), commentIds);

        row(mine, 0).performClick();
        // A comment row opens the post it belongs to: m3 is on p2.
        assertEquals("postId=p2", shadowOf(mine).getNextStartedActivity().getStringExtra("args"));
    }

    @Test
    public void loggedOutMyPostsAndCommentingOpenTheLoginScreen() throws Exception {
        // The real start is used because "my posts" is reached from the main screen's third tab.
        MainActivity main = AppDriver.start();
        ((RadioGroup) main.findViewById(R.id.main_radiogroup)).getChildAt(2).performClick();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.user_mine_post).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        CirclePostDetailActivity detail = open(CirclePostDetailActivity.class, "postId=p1");
        assertTrue(AppDriver.waitUntil(() -> list(detail).getDataList().size() == 2));
        ((EditText) detail.findViewById(R.id.circle_post_detail_comment_input)).setText("我也想买一个");
        detail.findViewById(R.id.circle_post_detail_comment_submit).performClick();
        // Sending a comment while logged out opens the login screen instead of posting.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppDriver.waitFor(300);
        // After 300 ms the comments table still holds its four stub rows, so nothing was sent.
        assertEquals(4, server.getStore().table("comments").size());
    }
}
