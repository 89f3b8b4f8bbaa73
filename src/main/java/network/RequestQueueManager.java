/*
 * Lazily created process-wide holder of one Volley queue, to which every request of the app is
 * added.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue. */
public class RequestQueueManager {

    private static volatile RequestQueueManager instance;

    private final RequestQueue queue;

    private RequestQueueManager(Context context) {
        // The application context keeps the queue from holding an activity alive.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized lazy creation; only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
