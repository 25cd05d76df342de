/*
 * Function type taking two arguments and returning an Object result.
 */
package app.functions;

import kotlin.Function;

public interface TwoArgFunction extends Function {
    Object invoke(Object p1, Object p2);
}
