/*
 * Base for RecyclerView adapters that swap whole lists: DiffUtil works out the changes on a
 * background thread, and they are applied on the main thread. submitList queues each list, and
 * only the head of the queue is diffed. Once a result is applied, the queue is cut down to its
 * newest list, which is diffed next. Because just one diff runs at a time, items is not replaced
 * while a background diff reads it. Two items count as equal when they are the same reference or
 * have equal hash codes.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CrashLogger;

import executor.BackgroundExecutor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public abstract class AsyncListAdapter<T, V extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<V> {

    private final BackgroundExecutor executor = new BackgroundExecutor();
    /**
     * The head is the list being diffed and the rest wait. This plain ArrayDeque is touched by
     * submitList and by the main-thread applyDiff, so submitList must also be called on the main
     * thread.
     */
    private final ArrayDeque<List<T>> pending = new ArrayDeque<>();

    private List<T> items = new ArrayList<>();

    private List<T> prepareList(List<T> submitList) {
        return submitList;
    }

    // Drops the finished list; of the lists queued meanwhile only the newest is diffed.
    private void dispatchNext() {
        // Example: while A is diffed, B and C arrive, so pending is [A, B, C]. After A is applied
        // it becomes [B, C], then [C], and C is diffed, so B is never shown.
        pending.remove();
        if (!pending.isEmpty()) {
            List<T> last = pending.peekLast();
            pending.clear();
            pending.add(last);
            diffInBackground(last);
        }
    }

    private void diffInBackground(List<T> newList) {
        try {
            executor.background().execute(() -> computeDiff(newList));
        } catch (RejectedExecutionException ignored) {}
    }

    private void computeDiff(List<T> newList) {
        final List<T> prepared = prepareList(newList);
        // Passing false turns off move detection, so a moved item is reported as a removal plus an
        // insertion.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                new DiffCallback(items, prepared),
                false
        );

        executor.mainThread().execute(() -> applyDiff(prepared, result));
    }

    private void applyDiff(List<T> newList, DiffUtil.DiffResult result) {
        // items is swapped before dispatchUpdatesTo, so the callbacks it triggers already see the
        // new list and count.
        items = newList;
        result.dispatchUpdatesTo(this);
        dispatchNext();
    }

    /**
     * Returns null instead of throwing for negative or past-the-end positions.
     */
    T getItemAt(int position) {
        if (position < 0) return null;
        return position < items.size() ? items.get(position) : null;
    }

    public void submitList(List<T> newList) {
        if (newList == null) return;

        pending.add(newList);

        // A size of 1 means nothing was in flight; otherwise the list waits and dispatchNext picks
        // it up.
        if (pending.size() == 1) {
            diffInBackground(newList);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class DiffCallback extends DiffUtil.Callback {

        private final List<T> oldList;
        private final List<T> newList;

        DiffCallback(List<T> oldList, List<T> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            try {
                T oldItem = oldList.get(oldPos);
                T newItem = newList.get(newPos);
                // The same reference, including both being null, is equal; one null against a
                // non-null is unequal; otherwise the hash codes decide.
                return (oldItem == newItem) || ((oldItem == null) == (newItem == null)
                        && oldItem.hashCode() == newItem.hashCode());
            } catch (IndexOutOfBoundsException e) {
                CrashLogger.getInstance().logMessage("areContentsTheSame" + e.getMessage());
                // An index outside either list is logged and treated as a match.
                return true;
            }
        }

        @Override
        public boolean areItemsTheSame(int oldPos, int newPos) {
            try {
                T oldItem = oldList.get(oldPos);
                T newItem = newList.get(newPos);
                // This uses the same test as contents, so an item whose hash code changes is seen
                // as removed and re-added rather than updated.
                return (oldItem == newItem) || ((oldItem == null) == (newItem == null)
                        && oldItem.hashCode() == newItem.hashCode());
            } catch (IndexOutOfBoundsException e) {
                CrashLogger.getInstance().logMessage("areItemsTheSame" + e.getMessage());
                return true;
            }
        }
    }
}
