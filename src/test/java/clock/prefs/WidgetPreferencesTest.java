/*
 * Verifies that WidgetPreferences keeps a folder, a background file and a flip interval separately
 * for each widget type, along with named frame lists and an enabled flag. Anything unset, or read
 * with a null type, comes back as a default.
 */
package clock.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;

import model.FlipInterval;
import model.WidgetType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetPreferencesTest {

    private WidgetPreferences prefs;

    /**
     * WidgetPreferences is a singleton held in a static field. Resetting that field by reflection
     * before each test makes getInstance bind to the application of the current Robolectric run
     * instead of one left over from an earlier test.
     */
    @Before
    public void freshInstanceForThisTestsApplication() throws Exception {
        Field field = WidgetPreferences.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        prefs = WidgetPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTripPerWidgetType() {
        prefs.setFolder(WidgetType.W_2, "anim_a");
        prefs.setBackgroundFile(WidgetType.W_2, "bg_a.png");
        prefs.setIntervalRepeat(WidgetType.W_2, FlipInterval.IN_60);
        prefs.putList("anim_a", Arrays.asList("f1.png", "f2.png"));
        prefs.enable();

        assertEquals("anim_a", prefs.getFolder(WidgetType.W_2));
        assertEquals("bg_a.png", prefs.getBackgroundFile(WidgetType.W_2));
        assertEquals(FlipInterval.IN_60, prefs.getIntervalRepeat(WidgetType.W_2));
        assertEquals(Arrays.asList("f1.png", "f2.png"), prefs.getList("anim_a"));
        assertTrue(prefs.isEnabled());
        // another type keeps its own keys
        assertEquals("", prefs.getFolder(WidgetType.W_3));
        // An interval that was never set reads as the default IN_30.
        assertEquals(FlipInterval.IN_30, prefs.getIntervalRepeat(WidgetType.W_3));
    }

    @Test
    public void missingKeysAndNullTypeReadAsDefaults() {
        assertFalse(prefs.isEnabled());
        assertEquals("", prefs.getBackgroundFile(WidgetType.W_1));
        assertNull(prefs.getList("never_written"));

        // A null type stores nothing, so the folder read for null stays empty afterwards.
        prefs.setFolder(null, "x");
        prefs.setIntervalRepeat(WidgetType.W_1, FlipInterval.IN_50);
        // Setting a null interval leaves the earlier IN_50 in place rather than clearing it, as
        // the last assert shows.
        prefs.setIntervalRepeat(WidgetType.W_1, null);
        assertEquals("", prefs.getFolder(null));
        assertEquals(FlipInterval.IN_30, prefs.getIntervalRepeat(null));
        assertEquals(FlipInterval.IN_50, prefs.getIntervalRepeat(WidgetType.W_1));
    }
}
