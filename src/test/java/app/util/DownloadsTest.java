/*
 * Exercises the zip and image downloaders against the local content server by watching the
 * broadcasts they send. Each test fetches remote config so AppConfig has a base, then resolves a
 * content path into a URL. It registers a receiver for the two fixed actions and its completion
 * action, starts the download and waits on the main looper until completion. The completion
 * broadcast carries the saved file's path, which is checked against the app's external files
 * directory. A missing file must produce a logged failure and no broadcast at all.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import content.ContentServer;
import images.ImageUrlProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The receiver appends to this list, and the idleUntil conditions read it. A copy-on-write
     * list keeps those reads consistent while broadcasts are being added.
     */
    private final List<Intent> received = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ContentServer.stop();
    }

    /**
     * Registers a fresh receiver on the shared application for each test. The two fixed actions
     * are the ones expected before completion, and doneAction is the one that ends the download.
     */
    private void listen(String doneAction) {
        IntentFilter filter = new IntentFilter("com.widget.clockacl1");
        filter.addAction("com.widget.clockacl2");
        filter.addAction(doneAction);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    /**
     * Waits until the last broadcast received is the completion action. It then requires the first
     * broadcast to be the first fixed action and the one just before completion to report 100% in
     * dm_2. It returns the path extra of the completion broadcast.
     */
    private String awaitDone(String doneAction) throws Exception {
        ContentServer.idleUntil(() -> !received.isEmpty() && doneAction.equals(received.get(received.size() - 1).getAction()));
        assertEquals("com.widget.clockacl1", received.get(0).getAction());
        assertEquals("100%", received.get(received.size() - 2).getStringExtra("dm_2"));
        return received.get(received.size() - 1).getStringExtra("VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED");
    }

    @Test
    public void zipLandsInTheFilesDirAndUnzipsToItsFrames() throws Exception {
        ContentServer.fetchRemoteConfig();
        String url = ImageUrlProvider.getInstance().resolveUrl("anim/anim_1.zip", AppConfig.getInstance().getDcrKey());
        listen("com.widget.clockaWidget_DMZip_FileDir_Utils");
        ZipDownloader.getInstance().downloadZip(app, url);
        File zip = new File(awaitDone("com.widget.clockaWidget_DMZip_FileDir_Utils"));
        assertEquals(new File(app.getExternalFilesDir(app.getPackageName()), "anim_1.zip"), zip);

        // FileUtil derives the folder name from the zip's name, and the folder must exist before
        // unzip writes into it.
        File folder = new File(zip.getParentFile(), FileUtil.getInstance().getFolderName(zip.getName()));
        folder.mkdirs();
        FileUtil.getInstance().unzip(zip, folder);
        // name_img.txt lists the frame names in order, so the three frames f1 to f3 are expected
        // in that order.
        List<String> frames = FileUtil.getInstance().readLines(app, new File(folder, "name_img.txt"));
        assertEquals(Arrays.asList("f1", "f2", "f3"), frames);
        assertTrue(new File(folder, "f3.png").isFile());
    }

    @Test
    public void imageLandsInTheFilesDir() throws Exception {
        ContentServer.fetchRemoteConfig();
        String url = ImageUrlProvider.getInstance().resolveUrl("bg/bg_2.png", AppConfig.getInstance().getDcrKey());
        listen("com.widget.clockaWidget_DMImg_FileDir_Utils");
        ImageDownloader.getInstance().download(app, url);
        File image = new File(awaitDone("com.widget.clockaWidget_DMImg_FileDir_Utils"));
        assertEquals(new File(app.getExternalFilesDir(app.getPackageName()), "bg_2.png"), image);
        assertTrue(image.length() > 0);
    }

    @Test
    public void missingFileSendsNoBroadcast() throws Exception {
        ContentServer.fetchRemoteConfig();
        String url = ImageUrlProvider.getInstance().resolveUrl("anim/missing.zip", AppConfig.getInstance().getDcrKey());
        listen("com.widget.clockaWidget_DMZip_FileDir_Utils");
        ZipDownloader.getInstance().downloadZip(app, url);
        // The failure shows up only as a log line, so the wait matches the exact message,
        // including the URL and the 404 status.
        ContentServer.idleUntil(() -> ShadowLog.getLogsForTag("CrashLogger").stream()
                .anyMatch(l -> l.msg.equals("Download failed: " + url + " java.io.IOException: HTTP 404")));
        // Draining the main looper delivers any broadcast still queued before the check that none
        // arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }
}
