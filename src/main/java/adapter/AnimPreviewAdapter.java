/*
 * Feeds a grid with the preview frames of an animation, read from PNG files in app storage. The
 * constructor fixes the count from the name list and starts a background job. That job decodes
 * each file through Glide into an LRU memory cache keyed by position, then asks the grid on the
 * main thread to redraw. getView only reads the cache, so it never waits on decoding and shows an
 * empty image for a frame that is not yet cached or failed to load.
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

import app.util.CrashLogger;

import com.widget.clocka.R;

import executor.BackgroundExecutor;

import java.io.File;
import java.util.List;

public class AnimPreviewAdapter extends BaseAdapter {

    private final Context context;
    private final LruCache<String, Bitmap> cache;
    private final int count;
    ViewHolder holder;

    public AnimPreviewAdapter(Context context, List<String> loadUrls, String prefix) {
        this.context = context;
        // Cache size is counted in kilobytes as one eighth of the largest heap: a 256 MB heap
        // gives 262144 KB and a 32768 KB cache. sizeOf below measures each bitmap in the same
        // unit.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        this.cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };

        if (loadUrls != null && !loadUrls.isEmpty()) {
            this.count = loadUrls.size();
            BackgroundExecutor executor = new BackgroundExecutor();
            // Frames live under the app's external files folder, in a subfolder named after the
            // package and then one named by prefix.
            File directory = new File(context.getExternalFilesDir(context.getPackageName()) + "/" + prefix);
            // Loading runs in the background, so early getView calls can find the cache empty
            // until the loading ends and the grid is drawn again.
            executor.background().execute(() -> loadThumbnails(loadUrls, directory, context));
        } else {
            this.count = 0;
        }
    }

    // Loads every frame as a bitmap and caches it under its position.
    private void loadThumbnails(List<String> loadUrls, File directory, Context context) {
        // The index advances for every frame, so a failed frame leaves its own position empty.
        int index = 0;
        for (String loader: loadUrls) {
            File loadUrl = new File(directory, loader + ".png");
            // Glide gets a content URI from the app's FileProvider authority, so each file must
            // sit under a folder that provider exposes. getUriForFile throws for any other path,
            // and that call is outside the try block.
            Uri fileUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.widget.clocka.provider", loadUrl);
            try {
                int w_10dp = context.getResources().getDimensionPixelOffset(R.dimen.widget_88dp);
                int h_10dp = context.getResources().getDimensionPixelOffset(R.dimen.widget_88dp);
                // submit(...).get() blocks this background thread until Glide has decoded the
                // frame at the widget_88dp size in both directions.
                Bitmap thumb = com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(fileUri)
                        .submit(w_10dp, h_10dp).get();

                // Keys are position strings such as "0" and "1", matching the keys getView builds.
                putBitmap("" + index, thumb);
            } catch (Exception e) {
                e.printStackTrace();
                CrashLogger.getInstance().logMessage("Exception" + e.getMessage());
            }
            index++;
        }
        // notifyDataSetChanged has to run on the main thread, so it is posted there once, after
        // the last frame.
        new BackgroundExecutor().mainThread().execute(this::notifyDataSetChanged);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        // An existing entry wins; a second bitmap for the same key is ignored.
        if (getBitmap(key) == null) {
            cache.put(key, bitmap);
        }
    }

    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Bitmap bitmap = getBitmap("" + position);
        if (view == null) {
            // With a null root, the layout's own root layout parameters are not applied. The tag
            // keeps the holder so that recycled views skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.item_anim7, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder = (ViewHolder) view.getTag();
        // A null bitmap clears the image, so a recycled view does not keep another frame's
        // picture.
        holder.image.setImageBitmap(bitmap);
        return view;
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
