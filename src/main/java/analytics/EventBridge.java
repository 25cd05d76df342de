package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.MeasurementClient;

import measurement.MeasurementListener;

/**
 * Forwards events, listeners and user properties to the measurement client.
 */
public class EventBridge {

	/**
	 * The client is held as passed in; none of the forwarding methods below check it for null.
	 */
	private final MeasurementClient appMeasurement;

	public EventBridge(MeasurementClient appMeasurement) {
		this.appMeasurement = appMeasurement;
	}

	/**
	 * Records an event.
	 *
	 * @param origin     The origin of the event
	 * @param name       The name of the event to record
	 * @param parameters Event parameters
	 */
	public void logEvent(String origin, String name, Bundle parameters) {
		// Arguments are forwarded unchanged, with no validation of origin, name or parameters
		// here.
		appMeasurement.logEvent(origin, name, parameters);
	}

	/**
	 * Registers an event listener.
	 *
	 * @param listener An event listener that extends {@link EventListener}
	 */
	public void registerListener(EventBridge.EventListener listener) {
		appMeasurement.registerOnMeasurementEventListener(listener);
	}

	/**
	 * Sets a user property.
	 *
	 * @param origin The origin of the property
	 * @param name   The name of the user property to record
	 * @param value  The value of the user property
	 */
	public void setUserProperty(String origin, String name, Object value) {
		// The fourth argument is always true for every property set through this bridge.
		appMeasurement.setUserProperty(origin, name, value, true);
	}

	/**
	 * Listener for measurement events.
	 */
	public interface EventListener extends MeasurementListener {
	}

}
