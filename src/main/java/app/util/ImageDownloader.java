/*
 * Starts a background download through ZipDownloader.download that differs only in the action
 * broadcast once the file is saved.
 */
package app.util;

import android.content.Context;

/** Downloads an image like ZipDownloader, ending in "com.widget.clockaWidget_DMImg_FileDir_Utils". */
public class ImageDownloader {

    private static volatile ImageDownloader instance;

    private ImageDownloader() {}

    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    public void download(Context context, String url) {
        // Receivers of this action get the saved path just as they do for a zip.
        ZipDownloader.download(context, url, "com.widget.clockaWidget_DMImg_FileDir_Utils");
    }
}
