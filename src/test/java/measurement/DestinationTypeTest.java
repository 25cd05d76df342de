/*
 * Checks that each DestinationType maps to its code and back, and that code 5 gives UNKNOWN.
 */
package measurement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DestinationTypeTest {
    @Test
    public void codeMapsBothWays() {
        for (DestinationType type : DestinationType.values()) {
            assertEquals(type, DestinationType.fromCode(type.getCode()));
        }
        assertEquals(DestinationType.UNKNOWN, DestinationType.fromCode(5));
    }
}
