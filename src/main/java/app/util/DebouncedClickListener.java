/*
 * Passes a tap on to onSafeClick only if 600 ms have passed since the last accepted tap.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a second tap within a short interval of the last one. */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 600;

    /**
     * Starts one interval back so the first tap always passes.
     */
    private long lastClick = -INTERVAL_MS;

    public abstract void onSafeClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // With taps at 1000 and 1400 ms, the second is dropped.
        if (now - lastClick < INTERVAL_MS) return;
        lastClick = now;
        onSafeClick(v);
    }
}
