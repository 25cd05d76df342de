package account.logout

internal class FunctionListenerAdapter(func: (Any?) -> Unit) : P7.c_2<Any?> {
    private val function: (Any?) -> Unit

    init {
        function = func
    }

    /**
     * Passes the argument to the wrapped function unchanged.
     */
    override fun a(p1: Any?) {
        function.invoke(p1)
    }
}
