/*
 * Concrete derived state that passes its calculation up unchanged.
 */
package app.compose.runtime;

import app.functions.ZeroArgFunction;

public final class ComputedState extends DerivedStateBase {
    public ComputedState(ZeroArgFunction calculation) {
        super(calculation);
    }
}
