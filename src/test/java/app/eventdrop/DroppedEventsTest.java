/*
 * Checks that the DroppedEvents builder keeps the count and reason it was given, and that
 * CACHE_FULL reports code 2.
 */
package app.eventdrop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DroppedEventsTest {
    @Test
    public void builds() {
        DroppedEvents events = DroppedEvents.newBuilder().setCount(3)
                .setReason(DroppedEvents.DropReason.CACHE_FULL).build();
        assertEquals(3, events.getCount());
        assertEquals(2, events.getReason().getCode());
    }
}
