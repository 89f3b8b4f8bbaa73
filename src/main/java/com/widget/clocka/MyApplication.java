package com.widget.clocka;

import android.app.Application;

/** The application: holds the interstitial show count, which outlives MainActivity. */
public class MyApplication extends Application {

    /** Interstitial show requests so far; MainActivity shows an ad from the second on. */
    public int adShowCount;
}
