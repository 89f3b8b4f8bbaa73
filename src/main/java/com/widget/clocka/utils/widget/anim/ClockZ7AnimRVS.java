/*
 * Feeds animation frames into the collection view of a widget that uses the item_anim7 layout.
 * Each intent gets its own AnimBitmapFactory. The factory takes a list of image names and a folder
 * name from the extras and sets the item count from the list. It then decodes the frames on a
 * background executor into a memory-bounded LruCache keyed by frame index. getViewAt never decodes
 * anything: it only looks up the cache that the loader thread fills, so the loader and the view
 * requests meet only in that cache.
 */
package com.widget.clocka.utils.widget.anim;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.widget.clocka.R;

import java.io.File;
import java.util.List;

import app.util.CrashLogger;
import executor.BackgroundExecutor;

public class ClockZ7AnimRVS extends RemoteViewsService {
    private class AnimBitmapFactory implements RemoteViewsService.RemoteViewsFactory {
        /**
         * Final and set once in the constructor: the list size, or 0 when the intent or list is
         * null or the list is empty.
         */
        private final int itemCount;
        private final LruCache<String, Bitmap> bitmapCache;

        public AnimBitmapFactory(Intent intent) {
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            // The cache gets one eighth of the heap in KiB, e.g. a 512 MiB heap gives 524288 KiB,
            // of which 65536 go to frames before least recently used ones are evicted.
            int cacheSize = maxMemory / 8;
            bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Reports each bitmap's weight in KiB to match the cache limit; 4 bytes per
                    // pixel at 200x200 is 160000 bytes, counted as 156.
                    return bitmap.getByteCount() / 1024;
                }
            };

            if (intent != null) {
                List<String> listImg = intent.getStringArrayListExtra("list_name_Img");
                String nameFolderAnim = intent.getStringExtra("name_folder_anim");

                if (listImg != null && !listImg.isEmpty()) {
                    itemCount = listImg.size();

                    BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
                    // The frames sit in a subfolder, named by the extra, of the package-named
                    // directory under the app's external files.
                    File folder = new File(getApplicationContext().getExternalFilesDir(getPackageName()) + "/" + nameFolderAnim);

                    // Frames are decoded off the main thread and cached under their index
                    backgroundExecutor.getExecutor().execute(() -> loadBitmaps(listImg, folder));
                } else {
                    itemCount = 0;
                }
            } else {
                itemCount = 0;
            }
        }

        private void loadBitmaps(List<String> listImg, File folder) {
            int i = 0;
            for (String name : listImg) {
                // Names arrive without an extension, and ".png" is appended.
                File imgFile = new File(folder, name + ".png");
                Uri uriImg = FileProvider.getUriForFile(getApplicationContext(), "com.widget.clocka.provider", imgFile);
                try {
                    // Glide scales every frame to a square of this pixel size.
                    int size = getResources().getDimensionPixelOffset(R.dimen.widget_88dp);
                    Bitmap bit = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(uriImg)
                            .submit(size, size)
                            .get();

                    // The key is the frame's position in the list, the same string getViewAt
                    // builds from its position.
                    putBitmap(i + "", bit);
                } catch (Exception e) {
                    // Decode errors are caught per frame, so one bad image does not stop the rest
                    // of the list.
                    e.printStackTrace();
                    CrashLogger.getInstance().logMessage("Exception" + e.getMessage());
                }
                i++;
            }
        }
        /**
         * Stores a frame only if none is cached under that key yet.
         */
        public void putBitmap(String key, Bitmap bitmap) {
            if (getBitmap(key) == null) {
                bitmapCache.put(key, bitmap);
            }
        }
        public Bitmap getBitmap(String key) {
            return bitmapCache.get(key);
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            return itemCount;
        }

        @Override
        public RemoteViews getViewAt(int i) {
            // Each call builds a fresh RemoteViews from the layout, then attaches the cached
            // bitmap for position i.
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.item_anim7);
            remoteViews.setImageViewBitmap(R.id.ivAnimWidget, getBitmap(i + ""));
            return remoteViews;
        }

        @Override
        public RemoteViews getLoadingView() {
            return new RemoteViews(getPackageName(), R.layout.item_loading_120x240);
        }

        @Override
        public int getViewTypeCount() {
            // All frames share one layout.
            return 1;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * Builds a new factory and a separate cache from each intent's extras.
     */
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ClockZ7AnimRVS.AnimBitmapFactory(intent);
    }
}
