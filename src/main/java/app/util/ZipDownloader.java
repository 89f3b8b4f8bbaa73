/*
 * Runs each download as a task on a BackgroundExecutor thread. save streams the HTTP body into a
 * file named after the URL's last path segment, sending the start and progress broadcasts, and
 * download then announces the saved path with the caller's done action. Every broadcast goes
 * through send. Failures are only logged, so a receiver can see a start with no done action after
 * it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import executor.BackgroundExecutor;

/**
 * Downloads a file over HTTP off the main thread into the app's files folder
 * (getExternalFilesDir(packageName)) and tells this app only, by broadcast: "com.widget.clockacl1"
 * at the start, "com.widget.clockacl2" with the progress text in "dm_2" while it runs, and the
 * done action with the saved file's path in "VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED".
 */
public class ZipDownloader {

    static final String ACTION_START = "com.widget.clockacl1";
    static final String ACTION_PROGRESS = "com.widget.clockacl2";
    static final String ACTION_ZIP_DONE = "com.widget.clockaWidget_DMZip_FileDir_Utils";
    static final String EXTRA_PATH = "VALUE_STR_PATH_FILE_DOWNLOAD_COMPLETED";

    private static volatile ZipDownloader instance;

    private ZipDownloader() {}

    public static synchronized ZipDownloader getInstance() {
        if (instance == null) {
            instance = new ZipDownloader();
        }
        return instance;
    }

    public void downloadZip(Context context, String url) {
        download(context, url, ACTION_ZIP_DONE);
    }

    static void download(Context context, String url, String doneAction) {
        if (context == null || url == null) return;
        // The application context outlives the calling screen while the task runs.
        Context app = context.getApplicationContext();
        new BackgroundExecutor().background().execute(() -> {
            try {
                File saved = save(app, url);
                // Sent only after the whole body has been written.
                send(app, new Intent(doneAction).putExtra(EXTRA_PATH, saved.getAbsolutePath()));
            } catch (IOException e) {
                CrashLogger.getInstance().logMessage("Download failed: " + url + " " + e);
            }
        });
    }

    private static File save(Context app, String url) throws IOException {
        String name = Uri.parse(url).getLastPathSegment();
        File dir = app.getExternalFilesDir(app.getPackageName());
        // A URL with no path segment, or no external files folder, fails before any connection is
        // made.
        if (name == null || dir == null) throw new IOException("no file to save for " + url);
        File file = new File(dir, name);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status but 200 ends the download before the start broadcast.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            send(app, new Intent(ACTION_START));
            // -1 when the server sends no length.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With a length of 2,000,000 bytes and 500,000 read, this gives 25%; with no
                    // length, 307,200 bytes read show as 300 KB.
                    String progress = total > 0 ? (done * 100 / total) + "%" : (done / 1024) + " KB";
                    // One broadcast per buffer read, each for up to 8 KB of data.
                    send(app, new Intent(ACTION_PROGRESS).putExtra("dm_2", progress));
                }
            }
        } finally {
            // Closes the connection whether the copy succeeded or threw.
            connection.disconnect();
        }
        return file;
    }

    private static void send(Context app, Intent intent) {
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
    }
}
