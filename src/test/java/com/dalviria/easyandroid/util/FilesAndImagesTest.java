/*
 * Robolectric tests of file, cache, zip and image helpers, each working in a JUnit temporary
 * folder that is removed after the test. One cache test puts the device online through the
 * connectivity shadow before reading. The image tests set sizes or decoding rules through
 * ShadowBitmapFactory.
 */
package com.dalviria.easyandroid.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalviria.easyandroid.R;
import com.dalviria.easyandroid.util.file.CacheManager;
import com.dalviria.easyandroid.util.file.FileUtils;
import com.dalviria.easyandroid.util.file.ZipUtils;
import com.dalviria.easyandroid.util.image.BitmapUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesAndImagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * TemporaryFolder makes a new root for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Files

    @Test
    public void deleteFileRemovesAFolderAndItsFilesFromDisk() throws Exception {
        // Creates parent/cache; once the delete is done the parent is empty, so the folder itself
        // is gone, not just its contents.
        File folder = tmp.newFolder("parent", "cache");
        new File(folder, "a.txt").createNewFile();
        FileUtils.deleteFile(folder);
        assertEquals(0, folder.getParentFile().list().length);
    }

    @Test
    public void cacheDatedAheadOfTheClockIsNotServedWhileOnline() throws Exception {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Gives the network a type name as well as a type, so it reads as a connected WIFI
        // network.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        String dir = tmp.getRoot().getPath();
        CacheManager.writeCache(dir, "key", "value");
        // The cache file is named by hashKey; its modified time is set one hour (3600000 ms) ahead
        // of now.
        new File(dir, CacheManager.hashKey("key")).setLastModified(System.currentTimeMillis() + 3600000);
        // Even when online, a cache entry dated in the future is not returned as fresh.
        assertNull(CacheManager.readCacheFresh(app, dir, "key", 0));
    }

    // Zip archives

    @Test
    public void unzipWritesFilesUnderFolderEntries() throws Exception {
        File zip = tmp.newFile("docs.zip");
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
        // A directory entry comes before the file inside it, so unzipping must accept folder
        // entries and still write the files under them.
        zos.putNextEntry(new ZipEntry("docs/"));
        zos.putNextEntry(new ZipEntry("docs/a.txt"));
        zos.write("a".getBytes(StandardCharsets.UTF_8));
        zos.close();
        ZipUtils.unzip(zip, tmp.getRoot() + "/all");
        // With the "docs" filter the matching file keeps its docs/ path in the output.
        ZipUtils.unzipMatching(zip, tmp.getRoot() + "/some", "docs");
        assertEquals("a", new String(Files.readAllBytes(new File(tmp.getRoot(), "all/docs/a.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("a", new String(Files.readAllBytes(new File(tmp.getRoot(), "some/docs/a.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void chineseNamesSurviveZippingListingAndUnzipping() throws Exception {
        File folder = tmp.newFolder("资料");
        new File(folder, "说明.txt").createNewFile();
        File zip = tmp.newFile("out.zip");
        ZipUtils.zipFiles(Collections.singletonList(folder), zip);
        // Entry names keep the zipped folder's name as their prefix and are read back as written;
        // the folder itself gets no entry of its own.
        assertEquals(Arrays.asList("资料/说明.txt"), ZipUtils.listEntryNames(zip));
        ZipUtils.unzip(zip, tmp.getRoot() + "/目标");
        assertTrue(new File(tmp.getRoot(), "目标/资料/说明.txt").isFile());
    }

    @Test
    public void anEntryWithoutACommentHasNone() throws Exception {
        assertNull(ZipUtils.getEntryComment(new ZipEntry("a.txt")));
    }

    // Images

    @Test
    public void portraitImagesKeepTheirAspectRatioWhenScaledToAHeight() throws Exception {
        File image = tmp.newFile("tall.png");
        ImageIO.write(new BufferedImage(100, 200, BufferedImage.TYPE_INT_RGB), "png", image);
        // A 100x200 image within an 80x100 bound scales by min(80/100, 100/200) = 0.5, which gives
        // 50x100 and keeps the 1:2 ratio.
        assertArrayEquals(new int[]{50, 100}, BitmapUtils.computeScaledSize(image.getPath(), 80, 100));
        // Robolectric does not decode resources, so the size hint tells the shadow that this
        // drawable is 100x200.
        ShadowBitmapFactory.provideWidthAndHeightHints(R.drawable.image_default, 100, 200);
        assertArrayEquals(new int[]{50, 100}, BitmapUtils.computeScaledSize(app, R.drawable.image_default, 80, 100));
    }

    @Test
    public void savingAScaledJpegLeavesAFileThatIsNoImageAsItIs() throws Exception {
        // Makes decoding fail for bytes that are not an image, so saveScaledJpeg meets a failed
        // decode.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = tmp.newFile("notes.jpg");
        Files.write(file.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        BitmapUtils.saveScaledJpeg(file, 100, 100, 80);
        // After the failed decode the file's bytes are left as they were.
        assertEquals("not an image", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
