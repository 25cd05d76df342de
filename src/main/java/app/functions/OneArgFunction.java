/*
 * Function type taking one argument and returning an Object result.
 */
package app.functions;

import kotlin.Function;

public interface OneArgFunction extends Function {
    Object invoke(Object p1);
}
