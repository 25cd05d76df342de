package util.counter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CounterTest {
    @Test
    fun drawsFromThePlatformRandomSource() {
        val threeBits = List(200) { Counter.getItem(3) }
        assertTrue(threeBits.all { it in 0..7 })
        assertTrue(threeBits.toSet().size > 1)
        assertEquals(0, Counter.getItem(0))
        assertTrue(List(20) { Counter.count }.toSet().size > 1)
    }
}
