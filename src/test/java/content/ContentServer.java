/*
 * Runs a local static HTTP server over stubs/content for tests that need network content, and
 * points Firebase remote config at its config.json. finished blocks on a Play services Task, and
 * idleUntil runs the main looper until a condition holds. start comes before fetchRemoteConfig and
 * stop after it; the child process is kept in one static field, so only one server runs at a time.
 */
package content;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.AppConfig;

/** Runs the content-server stand-in as the README does, and waits the way the tests need. */
public final class ContentServer {

    /**
     * Host and port must match the arguments start gives to the server process.
     */
    public static final String BASE = "http://127.0.0.1:8765/";
    private static Process process;

    private ContentServer() {}

    public static void start() throws Exception {
        // python3 must be on the PATH; output is merged and discarded, so a full pipe never blocks
        // the child.
        process = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1",
                "--directory", new File("stubs/content").getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls config.json every 100 ms; connection errors before the server listens are caught,
        // and once 10 s have passed the last one is rethrown.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(BASE + "config.json").openConnection();
                // A 200 means the server is up and serving the stub directory.
                if (c.getResponseCode() == 200) return;
            } catch (Exception notYet) {
                if (System.currentTimeMillis() > deadline) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    public static void stop() throws Exception {
        // destroy and then a wait of up to 5 s, so the port is usually free before the next start;
        // start must have run, or process is null.
        process.destroy();
        process.waitFor(5, TimeUnit.SECONDS);
    }

    /** Points remote config at the stand-in, fetches and refreshes AppConfig from it. */
    public static void fetchRemoteConfig() throws Exception {
        // The property is set before getInstance, so remote config is pointed at this server's
        // config.json.
        System.setProperty(FirebaseRemoteConfig.URL_PROPERTY, BASE + "config.json");
        // The returned task must complete within 10 s and succeed.
        assertTrue(finished(FirebaseRemoteConfig.getInstance().i()).isSuccessful());
        // AppConfig refreshes only after the task succeeded, so it reads the values just obtained.
        AppConfig.getInstance().refreshConfig();
    }

    /** Waits, off the main looper, until the task has completed. */
    public static <T> Task<T> finished(Task<T> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Runnable::run calls the listener on whichever thread completes the task, so the wait
        // doesn't depend on the main looper, which nobody idles while this blocks.
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        // Fails if the task hasn't completed within 10 s.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return task;
    }

    /** Like idleUntil, for conditions reached through background threads of the app. */
    public static void idleUntilQuiet(BooleanSupplier condition) {
        try {
            idleUntil(condition);
        } catch (InterruptedException e) {
            // Interruption becomes an AssertionError, so callers such as lambdas need not declare
            // InterruptedException.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, as the app's main thread would. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns without
        // running the looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" once 10 s have passed with the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to post their results before the next
            // idle.
            Thread.sleep(10);
        }
    }
}
