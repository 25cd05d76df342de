/*
 * Checks that an EventBridge built on a MeasurementClient forwards a logged event to its
 * registered listeners, which receive origin, name, params and time; with null params, the
 * listener still sees "app/login".
 */
package analytics;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.measurement.MeasurementClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBridgeTest {
    @Test
    public void forwardsAnEventToTheListeners() {
        List<String> seen = new ArrayList<>();
        EventBridge bridge = new EventBridge(new MeasurementClient());
        bridge.registerListener((origin, name, params, time) -> seen.add(origin + "/" + name));
        bridge.logEvent("app", "login", null);
        assertEquals(List.of("app/login"), seen);
    }
}
