/*
 * Shows animation thumbnails in a RecyclerView and reports which one the user tapped. Lists arrive
 * through the inherited submitList, and onBindViewHolder reads the item at a position. Each
 * ThumbHolder then loads that item's thumbnail URL with Glide, fitted inside the image view. A tap
 * on the holder's root layout goes through a debounced listener to the OnItemClickListener the
 * holder copied when it was made, so setListener must run before holders are created.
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

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import model.AnimItem;

import images.ImageUrlProvider;

public class AnimChangeAdapter extends AsyncListAdapter<AnimItem, RecyclerView.ViewHolder> {

    /**
     * Holds the holder made by the latest onCreateViewHolder call; release clears only that one.
     */
    private ThumbHolder holder;

    private OnItemClickListener listener;

    /**
     * Drops the listener, and the last holder's item and listener; holders made earlier keep their
     * own copies of the listener.
     */
    public void release() {
        if (holder != null) {
            holder.clear();
            holder = null;
        }
        listener = null;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0) return;
        AnimItem item = getItemAt(position);
        // getItemAt returns null for positions outside the current list, so binding is skipped for
        // them.
        if (item != null && holder instanceof ThumbHolder) {
            ((ThumbHolder) holder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new ThumbHolder(listener, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_anim, parent, false));
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(AnimItem item);
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        private AnimItem item;

        private final ConstraintLayout parent;
        private final ImageView thumb;
        private OnItemClickListener listener;

        ThumbHolder(OnItemClickListener l, View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.clAdapterParent);
            thumb = itemView.findViewById(R.id.ivThumbImgAdapterItem);
            listener = l;
            parent.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    dispatchClick();
                }
            });
        }

        /**
         * Removes every child of the root layout, so this holder shows nothing afterwards; bind
         * does not add those views back.
         */
        void clear() {
            item = null;
            listener = null;
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        void bind(AnimItem aItem) {
            if (aItem == null) return;
            item = aItem;
            // The item's thumbnail path and the key from AppConfig are both handed to
            // ImageUrlProvider, which builds the URL Glide loads.
            String imgUrl = ImageUrlProvider.getInstance().getUrl(item.thumbPath, AppConfig.getInstance().getDcrKey());
            if (thumb != null) {
                com.bumptech.glide.Glide.with(thumb.getContext())
                        .load(imgUrl)
                        .diskCacheStrategy(ImageRequestOptions.DEFAULT)
                        .transform(new FitCenter())
                        .into(thumb);
            }
        }

        /**
         * item stays null until the first bind, so a tap before that passes null to the listener.
         */
        void dispatchClick() {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
