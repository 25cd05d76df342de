/*
 * Marker type extending Kotlin's Function interface, with no methods of its own.
 */
package app.functions;

import kotlin.Function;

public interface ComposeMarkerI extends Function {
}
