/*
 * Feeds animation frames to a remote collection view. The factory takes frame names and a folder
 * name from the intent, loads each <name>.png from that folder inside the app-specific external
 * files directory on a background thread, and caches each bitmap under its list index as a string.
 * getViewAt reads the same key, so position n shows the nth frame. The item count is fixed from
 * the list size before any frame has loaded.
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

import executor.BackgroundExecutor;

import app.util.CrashLogger;

import java.io.File;
import java.util.List;

public class ClockZ1AnimRVS extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ImageFactory(intent);
    }

    private class ImageFactory implements RemoteViewsFactory {
        private final int count;
        private final LruCache<String, Bitmap> cache;

        public ImageFactory(Intent intent) {
            // The budget is in kilobytes, one eighth of the heap limit; for example, a 256 MB
            // maxMemory gives 262144 KB / 8 = 32768 KB.
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            cache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Entries are weighed in KB to match the budget: a 200x200 ARGB_8888 bitmap is
                    // 160000 bytes, counted as 156.
                    return bitmap.getByteCount() / 1024;
                }
            };
            if (intent != null) {
                List<String> listImg = intent.getStringArrayListExtra("list_name_Img");
                String nameFolder = intent.getStringExtra("name_folder_anim");

                // A null or empty list leaves count at 0 and starts no load.
                if (listImg != null && !listImg.isEmpty()) {
                    count = listImg.size();

                    BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
                    File folder = new File(getApplicationContext().getExternalFilesDir(getPackageName()) + "/" + nameFolder);
                    // Loading runs off the calling thread because Glide's get() blocks until each
                    // image is decoded.
                    backgroundExecutor.getExecutor().execute(() -> loadImages(listImg, folder));
                } else {
                    count = 0;
                }
            } else {
                count = 0;
            }
        }

        private void loadImages(List<String> listImg, File folder) {
            int i = 0;
            for (String name : listImg) {
                File img = new File(folder, name + ".png");
                Uri imageUri = FileProvider.getUriForFile(ClockZ1AnimRVS.this.getApplicationContext(), "com.widget.clocka.provider", img);
                try {
                    int width = getResources().getDimensionPixelOffset(R.dimen.widget_88dp);
                    int height = getResources().getDimensionPixelOffset(R.dimen.widget_88dp);
                    Bitmap bitmap = Glide.with(ClockZ1AnimRVS.this.getApplicationContext())
                            .asBitmap()
                            .load(imageUri)
                            .submit(width, height)
                            .get();
                    cacheBitmap(i + "", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashLogger.getInstance().logMessage("Exception" + e.getMessage());
                }
                // i advances even when a frame fails, so later keys stay aligned: if the second
                // image fails, key "1" stays absent and "2" still holds the third.
                i++;
            }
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
            return count;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews rv = new RemoteViews(getPackageName(), R.layout.item_anim1);
            // Until the background load has stored this frame, or if the frame failed or was
            // evicted, getBitmap returns null and the item gets a null bitmap.
            rv.setImageViewBitmap(R.id.ivAnimWidget, getBitmap(position + ""));
            return rv;
        }

        @Override
        public RemoteViews getLoadingView() {
            return new RemoteViews(getPackageName(), R.layout.item_loading_176x176);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public void cacheBitmap(String key, Bitmap bitmap) {
            // An existing entry for the key is kept and the new bitmap is dropped.
            if (getBitmap(key) == null) {
                cache.put(key, bitmap);
            }
        }

        public Bitmap getBitmap(String filename) {
            return cache.get(filename);
        }
    }
}
