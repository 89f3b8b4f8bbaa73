/*
 * Stand-in for Firebase Analytics (not served on Maven Central), with the names the app calls:
 * events are recorded in the Android log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only writes to the Android log; unlike Firebase Analytics, nothing is stored or sent for
        // upload.
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    public static final class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT = "content";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
        public static final String ITEM_ID = "item_id";
    }

    public static final class Event {
        public static final String SELECT_ITEM = "select_item";
        public static final String VIEW_ITEM = "view_item";
        public static final String SCREEN_VIEW = "screen_view";
    }
}
