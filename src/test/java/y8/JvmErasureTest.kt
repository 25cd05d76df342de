package y8

import org.junit.Assert.assertEquals
import org.junit.Test

class JvmErasureTest {
    private class Box<T, U> where T : Comparable<T>, T : Number

    @Test
    fun typeParameterErasesToItsClassBound() {
        val (t, u) = Box::class.typeParameters
        assertEquals(Number::class, t.jvmErasure())
        assertEquals(Any::class, u.jvmErasure())
    }
}
