/*
 * Checks that an EventDropped built with no fields reports a zero count and REASON_UNKNOWN, that
 * set values come back unchanged, and that each DropReason's number equals its declaration
 * position, which puts SERVER_ERROR seventh.
 */
package events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EventDroppedTest {

    @Test
    public void builderDefaultsAndReasonCodes() {
        EventDropped bare = EventDropped.builder().build();
        assertEquals(0L, bare.getDroppedCount());
        assertEquals(EventDropped.DropReason.REASON_UNKNOWN, bare.getReason());

        EventDropped dropped = EventDropped.builder().setDroppedCount(7).setReason(EventDropped.DropReason.CACHE_FULL).build();
        assertEquals(7L, dropped.getDroppedCount());
        assertEquals(EventDropped.DropReason.CACHE_FULL, dropped.getReason());

        int code = 0;
        // values() returns the constants in declaration order, so the numbers must run 0, 1, 2 and
        // so on with no gaps; a constant inserted out of order fails here.
        for (EventDropped.DropReason reason : EventDropped.DropReason.values()) {
            assertEquals(code++, reason.getNumber());
        }
        assertEquals(6, EventDropped.DropReason.SERVER_ERROR.getNumber());
    }
}
