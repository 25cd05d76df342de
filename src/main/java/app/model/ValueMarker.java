/*
 * Marker extending Value, with no members of its own.
 */
package app.model;

import values.Value;

public interface ValueMarker extends Value {
}
