/*
 * Defines an abstract source of integers and bit values. The companion object is itself a Counter
 * that forwards every call to one instance from PlatformDefaults.
 */
package util.counter

import platform.PlatformDefaults
import java.io.Serializable

abstract class Counter {
    abstract val nextInt: Int

    abstract fun nextBits(bitCount: Int): Int
    // Delegates to the platform's default instance.
    companion object :
        Counter(),
        Serializable {
        private val instance: Counter = PlatformDefaults.createCounter()

        override fun nextBits(bitCount: Int): Int = instance.nextBits(bitCount)

        override val nextInt: Int
            get() = instance.nextInt
    }
}
