package measurement;

import com.google.android.gms.measurement.internal.MeasurementValue;

import java.util.function.Function;

/**
 * Maps each MeasurementValue to its value field. Any other input throws ClassCastException.
 */
public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object value) {
        return ((MeasurementValue) value).value;
    }
}
