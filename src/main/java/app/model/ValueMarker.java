package app.model;

import app.values.Value;

/**
 * Declares no members beyond those inherited from Value.
 */
public interface ValueMarker extends Value {
}
