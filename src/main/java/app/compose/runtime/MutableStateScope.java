/*
 * Mutable state that is also a coroutine scope with its own context.
 */
package app.compose.runtime;

import kotlinx.coroutines.CoroutineScope;

public interface MutableStateScope extends MutableState, CoroutineScope {
}
