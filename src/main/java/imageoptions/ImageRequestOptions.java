/*
 * Names the Glide disk-cache strategy for each kind of image load; NONE for the two local-file
 * cases keeps Glide from serving a stale cached copy after the file at that path is replaced.
 */
package imageoptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide disk-cache strategies of the app's image loads. */
public final class ImageRequestOptions {

    /** Thumbnails fetched from the content server. */
    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    /** A widget background: a local file that a new download replaces. */
    public static final DiskCacheStrategy WIDGET_STRATEGY = DiskCacheStrategy.NONE;
    /** A preview background: the same local file. */
    public static final DiskCacheStrategy IMAGE_VIEW_STRATEGY = DiskCacheStrategy.NONE;

    /**
     * Constants only; never instantiated.
     */
    private ImageRequestOptions() {}
}
