/*
 * Passes the calculation to DerivedState with null as its second argument.
 */
package app.compose.runtime;

import app.functions.ZeroArgFunction;

public abstract class DerivedStateBase extends DerivedState {
    public DerivedStateBase(ZeroArgFunction calculation) {
        super(calculation, null);
    }
}
