/*
 * isDispatchNeeded and dispatch go to the wrapped dispatcher, so this type can be injected while
 * the actual threads come from the constructor argument.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The app's dispatcher for blocking work (Dispatchers.IO unless another is given).
 */
open class AppCoroutineDispatcher(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
