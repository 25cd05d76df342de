/*
 * Supplies a Counter backed by a new java.util.Random on each call, adapted to Kotlin's Random
 * API.
 */
package platform

import util.counter.Counter
import kotlin.random.asKotlinRandom

object PlatformDefaults {
    /**
     * A counter drawing from a new java.util.Random: nextInt is a random Int, nextBits(bitCount)
     * the upper bitCount bits of one.
     */
    fun createCounter(): Counter = object : Counter() {
        // Each counter owns its own generator, so counters made by separate calls share no
        // generator.
        private val random = java.util.Random().asKotlinRandom()

        override fun nextBits(bitCount: Int): Int = random.nextBits(bitCount)

        override val nextInt: Int
            get() = random.nextInt()
    }
}
