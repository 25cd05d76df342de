/*
 * Function type taking no arguments and returning an Object result.
 */
package app.functions;

import kotlin.Function;

public interface ZeroArgFunction extends Function {
    Object invoke();
}
