package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import measurement.MeasurementListener;

/**
 * Stand-in for the Google Play services measurement client (an internal class of the GMS
 * measurement SDK, which no public registry serves). It keeps the user properties and hands each
 * logged event to the registered listeners; nothing is sent anywhere.
 */
public class MeasurementClient {
    private final List<MeasurementListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userProperties = new ConcurrentHashMap<>();

    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (MeasurementListener listener : listeners) {
            listener.onEvent(origin, name, params, now);
        }
    }

    public void registerOnMeasurementEventListener(MeasurementListener listener) {
        listeners.add(listener);
    }

    /**
     * Sets the property, or clears it when value is null. setByApp tells that the app set it
     * through the public API.
     */
    public void setUserProperty(String origin, String name, Object value, boolean setByApp) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }
}
