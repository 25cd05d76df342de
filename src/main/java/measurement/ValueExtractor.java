package measurement;

import com.google.android.gms.measurement.internal.E5_2;

import java.util.function.Function;

/**
 * Maps each E5_2 to its o field. Any other input throws ClassCastException.
 */
public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((E5_2) obj).o;
    }
}
