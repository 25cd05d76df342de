package platform

import util.counter.Counter
import kotlin.random.asKotlinRandom

object PlatformDefaults {
    /**
     * A counter drawing from a new java.util.Random: count is a random Int, getItem(bitCount)
     * the upper bitCount bits of one.
     */
    fun createCounter(): Counter = object : Counter() {
        private val random = java.util.Random().asKotlinRandom()

        override fun getItem(itemID: Int): Int = random.nextBits(itemID)

        override val count: Int
            get() = random.nextInt()
    }
}
