/*
 * Checks that BackEventCompat takes the touch point, progress and swipe edge from a platform
 * BackEvent, and that toString prints them; EDGE_RIGHT shows as swipeEdge=1, the platform
 * constant's value.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;

import android.window.BackEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackEventCompatTest {
    @Test
    public void readsABackEvent() {
        BackEventCompat compat = new BackEventCompat(new BackEvent(12f, 34f, 0.5f, BackEvent.EDGE_RIGHT));
        assertEquals(0.5f, compat.getProgress(), 0f);
        assertEquals("BackEventCompat{touchX=12.0, touchY=34.0, progress=0.5, swipeEdge=1}", compat.toString());
    }
}
