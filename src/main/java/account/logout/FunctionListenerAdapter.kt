/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted value straight to it.
 */
package account.logout

import io.reactivex.rxjava3.functions.Consumer

internal class FunctionListenerAdapter(func: (Any?) -> Unit) : Consumer<Any> {
    private val function: (Any?) -> Unit

    init {
        function = func
    }

    override fun accept(value: Any) {
        function.invoke(value)
    }
}
