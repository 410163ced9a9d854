/*
 * Robolectric tests for the update check that MainActivity runs against the stub server at start.
 * One test follows an offered update through the confirmation dialog, the download service and the
 * install intent. The other lowers the server's version code so no dialog shows. Each test gets
 * its own server from @Before, so the route override and data change in one test stay in that
 * test.
 */
package cn.drabevex.duobao360;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.dalviria.easyandroid.http.download.DownloadService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.drabevex.duobao360.ui.MainActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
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

    @Test
    public void aNewerVersionIsOfferedAtStartAndItsDownloadedPackageGoesToTheInstaller() throws Exception {
        MainActivity main = AppDriver.start();
        // The check runs asynchronously, so the test waits for the dialog. It then confirms, and
        // idling the looper runs the click's work.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric does not run started services, so the test takes the download intent from
        // the shadow and builds DownloadService by hand.
        Intent download = shadowOf(main).getNextStartedService();
        // startCommand with flags 0 and start id 1 delivers the intent to the service.
        Robolectric.buildIntentService(DownloadService.class, download).create().startCommand(0, 1);
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through a content URI. Its last path segment names the file
        // in the app's external Downloads folder.
        assertEquals("content", install.getData().getScheme());
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
        // The saved file must hold exactly the expected payload, which shows the download was
        // written unchanged.
        assertEquals("stand-in package /files/apk/duobao360-5600.apk", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void withNoNewerVersionNoDialogShows() throws Exception {
        // Sets the server's version code for this package to 5500; the test relies on 5500 not
        // being above the app's own version code.
        final JsonObject update = server.getStore().find("autoupdate", "appPackage", app.getPackageName());
        update.addProperty("verCode", 5500);
        final AtomicBoolean asked = new AtomicBoolean();
        // Replaces the route so it records that the check ran, while returning the same edited
        // record.
        server.route("/api/common/autoupdate", call -> {
            asked.set(true);
            return StubServer.Reply.ok(update);
        });

        AppDriver.start();
        // Waiting for the request proves the check ran. The extra 300 ms gives a late dialog time
        // to appear before the test asserts that none did.
        assertTrue(AppDriver.waitUntil(asked::get));
        AppDriver.waitFor(300);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
