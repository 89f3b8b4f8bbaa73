/*
 * Fills a list with one image row per name, decoding each PNG from a folder under the app's
 * external files directory on a background thread. The constructor fixes the row count and starts
 * loadBitmaps. That method stores each decoded bitmap in a memory cache under its list position,
 * then asks the main thread to redraw. getView reads each row's bitmap from that cache by position
 * and inflates item_anim6 for new rows.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.widget.clocka.R;

import executor.BackgroundExecutor;
import app.util.CrashLogger;

import java.io.File;
import java.util.List;

public class ClockAnimAdapter6 extends BaseAdapter {
    /**
     * Bitmaps keyed by row position as a decimal string, so entry "0" is the first image; capacity
     * and entry sizes are both counted in KiB.
     */
    private final LruCache<String, Bitmap> bitmapCache;
    private final Context context;
    private final int itemCount;
    ViewHolder holder;

    public ClockAnimAdapter6(Context context, List<String> images, String resourceFolder) {
        this.context = context;

        // Heap limit in KiB, an eighth of which goes to the cache: a 256 MiB heap gives 262,144
        // KiB and a cache of 32,768 KiB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;

        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Charges each entry its byte count in whole KiB to match the capacity's unit; a
                // bitmap of 278,784 bytes counts as 272.
                return bitmap.getByteCount() / 1024;
            }
        };

        // The count is fixed here, before any bitmap exists. A row drawn before its bitmap is
        // cached gets a null image until the loading ends and the rows are drawn again.
        if (images != null && !images.isEmpty()) {
            this.itemCount = images.size();
            BackgroundExecutor backgroundExecutor = new BackgroundExecutor();
            File folder = new File(context.getExternalFilesDir(context.getPackageName()) + "/" + resourceFolder);

            // Decoding waits on each image in turn, so it runs on the executor instead of the
            // constructor's thread.
            backgroundExecutor.getExecutor().execute(() -> loadBitmaps(images, folder, context));
        } else {
            this.itemCount = 0;
        }
    }

    private void loadBitmaps(List<String> images, File folder, Context context) {
        // The key advances for every image, so a failed one leaves its own row empty.
        int index = 0;
        for (String imageName : images) {
            File imageFile = new File(folder, imageName + ".png");
            Uri imageUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.widget.clocka.provider", imageFile);
            try {
                int width = context.getResources().getDimensionPixelOffset(R.dimen.widget_88dp);
                int height = context.getResources().getDimensionPixelOffset(R.dimen.widget_88dp);

                // submit(...).get() blocks this worker until the image is decoded or fails; a
                // failure is caught below and the loop moves on to the next name.
                Bitmap bitmap = com.bumptech.glide.Glide
                        .with(context.getApplicationContext())
                        .asBitmap()
                        .load(imageUri)
                        .submit(width, height)
                        .get();

                String key = String.valueOf(index);
                putBitmap(key, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                CrashLogger.getInstance().logMessage("Exception" + e.getMessage());
            }
            index++;
        }
        // One redraw after the whole list, posted to the main thread, where adapter change notices
        // must be made.
        new BackgroundExecutor().mainThread().execute(this::notifyDataSetChanged);
    }


    public void putBitmap(String key, Bitmap bitmap) {
        // Keeps the first bitmap stored under a key; a later put for a key still in the cache is
        // dropped.
        if (getBitmap(key) == null) {
            bitmapCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmap(String key) {
        return bitmapCache.get(key);
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position 2 reads key "2". The result is null while that image is unloaded, failed or
        // evicted, and setImageBitmap(null) then leaves the row blank.
        final Bitmap bitmap = getBitmap(String.valueOf(position));
        // A recycled row already carries its ViewHolder as its tag, so child views are looked up
        // only when a row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_anim6, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.image.setImageBitmap(bitmap);
        return convertView;
    }

    static class ViewHolder {
        private final RelativeLayout layout;
        private final ImageView image;

        ViewHolder(View view) {
            layout = view.findViewById(R.id.rlItemClockWidget);
            image = view.findViewById(R.id.ivAnimWidget);
        }
    }
}
