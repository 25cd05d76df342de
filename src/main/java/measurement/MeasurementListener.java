/*
 * One callback per measurement event, giving its origin, name, parameters and a time in
 * milliseconds.
 */
package measurement;

import android.os.Bundle;

/**
 * Receives the events the measurement client logs.
 */
public interface MeasurementListener {
    void onEvent(String origin, String name, Bundle params, long timestampInMillis);
}
