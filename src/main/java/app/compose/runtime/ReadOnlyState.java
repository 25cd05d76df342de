/*
 * State whose current value can be read but not set.
 */
package app.compose.runtime;

public interface ReadOnlyState {
    Object getValue();
}
