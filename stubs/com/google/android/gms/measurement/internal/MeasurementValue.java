package com.google.android.gms.measurement.internal;

/**
 * Stand-in for an internal value holder of the Google Play services measurement SDK (not served by
 * any public registry): it holds one value.
 */
public final class MeasurementValue {
    public final Object value;

    public MeasurementValue(Object value) {
        this.value = value;
    }
}
