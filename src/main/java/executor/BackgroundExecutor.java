/*
 * Supplies two executors: a shared cached pool for work off the main thread and one that posts to
 * the main looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread (getExecutor, background) or posts it to the main looper
 * (mainThread). Every instance shares one pool, so callers may create one per use.
 */
public class BackgroundExecutor {

    /**
     * Threads are created on demand, reused while idle and dropped after sixty idle seconds; as
     * daemons they never keep the JVM from exiting.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "background-executor");
        thread.setDaemon(true);
        return thread;
    });

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts even from the main thread itself, so the command always runs later, never
            // inline.
            handler.post(command);
        }
    };

    public Executor getExecutor() {
        return POOL;
    }

    public Executor background() {
        return POOL;
    }

    public Executor mainThread() {
        return MAIN;
    }
}
