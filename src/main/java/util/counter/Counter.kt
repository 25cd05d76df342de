package util.counter

import platform.PlatformDefaults
import java.io.Serializable

abstract class Counter {
    abstract val count: Int

    abstract fun getItem(itemID: Int): Int
    // Delegates to the platform's default instance.
    companion object :
        Counter(),
        Serializable {
        /**
         * Created once, when the companion is first used. Every member of the companion forwards
         * to this instance.
         */
        private val instance: Counter = PlatformDefaults.createCounter()

        override fun getItem(itemID: Int): Int = instance.getItem(itemID)

        override val count: Int
            get() = instance.count
    }
}
