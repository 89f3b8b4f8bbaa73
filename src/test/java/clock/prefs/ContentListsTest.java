/*
 * Loads the animation and background lists from the local content server through the two loaders.
 * It then checks that the lists are stored through Room and come back from a new view model after
 * the database is closed. Loader results arrive through a ResultCallback that records either the
 * list or the error, and the tests drive the main looper with ContentServer.idleUntil until each
 * callback has fired. A second test shows that a missing list and an unreachable server both fail
 * with a message that begins with the file name the loader asked for.
 */
package clock.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.widget.clocka.data.room_sqlite.MyRoomDatabase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.util.AppConfig;
import callback.ResultCallback;
import content.ContentServer;
import model.AnimItem;
import model.BackgroundItem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import viewmodel.WidgetViewModel;

@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ContentServer.stop();
    }

    /**
     * Records whichever callback fires. done turns true on the first result or error, so a null
     * result would leave the wait running.
     */
    private static class Result<T> implements ResultCallback<T, Exception> {
        final AtomicReference<T> items = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();

        @Override
        public void onResult(T result) {
            items.set(result);
        }

        @Override
        public void onError(Exception e) {
            error.set(e);
        }

        boolean done() {
            return items.get() != null || error.get() != null;
        }
    }

    /**
     * Returns the first non-null, non-empty value the LiveData emits and ignores any earlier empty
     * ones. Because of the cast to List, T must be a list type.
     */
    private static <T> T observed(LiveData<T> data) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(v -> { if (v != null && !((List<?>) v).isEmpty()) value.set(v); });
        ContentServer.idleUntil(() -> value.get() != null);
        return value.get();
    }

    /**
     * Closes the Room singleton and clears its static instance field by reflection, so the next
     * view model has to open the database again and read what was stored.
     */
    private static void closeDatabase() throws Exception {
        Field field = MyRoomDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        ((MyRoomDatabase) field.get(null)).close();
        field.set(null, null);
    }

    @Test
    public void serverListsAreLoadedAndCachedThroughRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.fetchRemoteConfig();

        Result<List<AnimItem>> anims = new Result<>();
        AnzWidgetLoader.load(app, AppConfig.getInstance().getServer(), anims);
        Result<List<BackgroundItem>> backgrounds = new Result<>();
        BackgroundWidgetLoader.load(app, AppConfig.getInstance().getServer(), backgrounds);
        ContentServer.idleUntil(() -> anims.done() && backgrounds.done());

        assertEquals(2, anims.items.get().size());
        assertEquals("thumbs/anim_1.png", anims.items.get().get(0).thumbPath);
        assertEquals("anim/anim_2.zip", anims.items.get().get(1).zipPath);
        assertEquals("bg/bg_1.png", backgrounds.items.get().get(0).imagePath);

        WidgetViewModel model = new WidgetViewModel(app);
        model.setAnimList(anims.items.get());
        model.setBackgroundList(backgrounds.items.get());
        // Waiting for non-empty lists here makes sure the data has gone through the database
        // before it is closed.
        observed(model.getAnimList());
        observed(model.getBackgroundList());
        closeDatabase();

        // A new view model over the reopened database must return lists equal to the loaded ones,
        // which shows they were read back from storage.
        WidgetViewModel fresh = new WidgetViewModel(app);
        assertEquals(anims.items.get(), observed(fresh.getAnimList()));
        assertEquals(backgrounds.items.get(), observed(fresh.getBackgroundList()));
        // Closed again so that later tests do not reuse this open instance.
        closeDatabase();
    }

    @Test
    public void missingListAndStoppedServerReportTheFileName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer.fetchRemoteConfig();

        Result<List<AnimItem>> missing = new Result<>();
        // A path on the content server with no list files under it, so the animation load must end
        // in onError.
        AnzWidgetLoader.load(app, ContentServer.BASE + "nowhere/", missing);
        Result<List<BackgroundItem>> stopped = new Result<>();
        // This load is pointed at a server that is not running, yet it must still report through
        // onError.
        BackgroundWidgetLoader.load(app, "http://127.0.0.1:9/", stopped);
        ContentServer.idleUntil(() -> missing.done() && stopped.done());

        assertNotNull(missing.error.get());
        assertTrue(missing.error.get().getMessage().startsWith("anz_clocka_widget.json"));
        assertNotNull(stopped.error.get());
        assertTrue(stopped.error.get().getMessage().startsWith("anz_clocka_bg.json"));
    }
}
