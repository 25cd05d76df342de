package util.counter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CounterTest {
    @Test
    fun drawsFromThePlatformRandomSource() {
        val threeBits = List(200) { Counter.nextBits(3) }
        assertTrue(threeBits.all { it in 0..7 })
        assertTrue(threeBits.toSet().size > 1)
        assertEquals(0, Counter.nextBits(0))
        assertTrue(List(20) { Counter.nextInt }.toSet().size > 1)
    }
}
