/*
 * Shows background thumbnails in a RecyclerView and reports the one the user taps. Lists come in
 * through the inherited submitList, and onBindViewHolder fetches the item at each position. Each
 * ThumbHolder builds the image URL and loads it with Glide, cropped to fill the view. A tap on the
 * root layout passes through a debounced listener to the OnItemClickListener the holder copied at
 * creation, so setListener has to be called before any holder is created.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConfig;
import app.util.DebouncedClickListener;

import com.widget.clocka.R;

import imageoptions.ImageRequestOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import model.BackgroundItem;

import images.ImageUrlProvider;

public class BackgroundChangeAdapter extends AsyncListAdapter<BackgroundItem, RecyclerView.ViewHolder> {

    /**
     * Only the holder from the most recent onCreateViewHolder call is kept here, and release
     * clears just that one.
     */
    private ThumbHolder holder;

    private OnItemClickListener listener;

    /**
     * Clears the listener and the last holder's item and listener; earlier holders still hold the
     * listener they copied.
     */
    public void release() {
        if (holder != null) {
            holder.clear();
            holder = null;
        }
        listener = null;
    }

    public void setListener(OnItemClickListener l) {
        this.listener = l;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;
        BackgroundItem item = getItemAt(position);
        // getItemAt gives null for positions beyond the current list, and such positions are left
        // unbound.
        if (item != null && holder instanceof ThumbHolder) {
            ((ThumbHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new ThumbHolder(listener, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_bg, parent, false));
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(BackgroundItem item);
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        private BackgroundItem item;

        private final ConstraintLayout parent;
        private final ImageView thumb;
        private OnItemClickListener listener;

        ThumbHolder(OnItemClickListener listener, View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.clAdapterParent);
            thumb = itemView.findViewById(R.id.ivThumbImgAdapterItem);
            this.listener = listener;
            parent.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    dispatchClick();
                }
            });
        }

        /**
         * Removes all children of the root layout, leaving the holder blank; a later bind does not
         * restore them.
         */
        void clear() {
            item = null;
            listener = null;
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        void bind(BackgroundItem bgItem) {
            if (bgItem == null) return;
            item = bgItem;
            // ImageUrlProvider receives the item's thumbnail path together with the key from
            // AppConfig and returns the URL for Glide.
            String imgUrl = ImageUrlProvider.getInstance().getUrl(item.thumbPath, AppConfig.getInstance().getDcrKey());
            if (thumb != null) {
                com.bumptech.glide.Glide.with(thumb.getContext())
                        .load(imgUrl)
                        .diskCacheStrategy(ImageRequestOptions.DEFAULT)
                        .transform(new CenterCrop())
                        .into(thumb);
            }
        }

        /**
         * Before the first bind item is null, so an early tap hands null to the listener.
         */
        void dispatchClick() {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
