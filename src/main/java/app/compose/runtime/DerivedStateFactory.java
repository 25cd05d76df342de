/*
 * Builds derived state: each call wraps the calculation in a new ComputedState.
 */
package app.compose.runtime;

import app.functions.ZeroArgFunction;

public abstract class DerivedStateFactory {
    public static final DerivedStateBase derivedStateOf(ZeroArgFunction calculation) {
        return new ComputedState(calculation);
    }
}
