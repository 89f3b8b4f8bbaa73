/*
 * Grid layout manager that turns off predictive item animations and catches
 * IndexOutOfBoundsException and IllegalArgumentException thrown during child layout. It logs the
 * exception message instead of letting the layout pass crash the app.
 */
package com.widget.clocka.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CrashLogger;

public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerWrapper(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false makes RecyclerView skip the extra pre-layout pass that predictive animations
     * need.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            // Whatever layout the superclass finished before the throw stays as is, and the
            // exception goes no further.
            CrashLogger.getInstance().logMessage("error gridLayout:" + e.getMessage());
        }
    }
}
