/*
 * Robolectric tests of AdRequestHelper: the thread a failed interstitial request reports on,
 * depending on p10.k and a00.n9, and the settings value read back from the constructor argument.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.internal.ads.a00;
import com.google.android.gms.internal.ads.p10;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestHelperTest {

    @After
    public void flagsOff() {
        // Both are set statically by the tests, so they are reset after each test to keep tests
        // independent.
        p10.k.set(false);
        a00.n9.set(false);
    }

    /**
     * Sends one INTERSTITIAL request with an empty Bundle, waits up to five seconds for the
     * failure callback, checks its message names the format and returns the thread that ran the
     * callback.
     */
    private static Thread send() throws InterruptedException {
        AtomicReference<Thread> thread = new AtomicReference<>();
        AtomicReference<String> message = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        AdRequestHelper.sendAdRequest(RuntimeEnvironment.getApplication(), p3.b_2.INTERSTITIAL,
                new p3.f_2(new Bundle()), failure -> {
                    thread.set(Thread.currentThread());
                    message.set(failure);
                    done.countDown();
                });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(message.get().contains("INTERSTITIAL"));
        return thread.get();
    }

    @Test
    public void requestRunsInlineUnlessBothFlagsAreOn() throws Exception {
        // With neither set, and then with only p10.k set, the callback runs inline on the test
        // thread; once a00.n9 is also set it arrives on another thread.
        assertEquals(Thread.currentThread(), send());
        p10.k.set(true);
        assertEquals(Thread.currentThread(), send());
        a00.n9.set(true);
        assertNotEquals(Thread.currentThread(), send());
    }

    @Test
    public void settingsValueComesFromTheSettings() {
        // getSettingsValue must return the "v1" passed into x3.j3_2's constructor.
        assertEquals("v1", new AdRequestHelper(new x3.j3_2("v1")).getSettingsValue());
    }
}
