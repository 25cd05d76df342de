/*
 * Function type taking three arguments and returning an Object result.
 */
package app.functions;

import kotlin.Function;

public interface ThreeArgFunction extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
