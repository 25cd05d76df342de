package serialization

import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SerializersResolverTest {
    @Test
    fun resolvesAContextualSerializer() {
        val resolver = SerializersResolverImpl(mapOf(String::class to SerializerFactory.FixedSerializerFactory(String.serializer())))
        assertSame(String.serializer(), resolver.getContextual(String::class))
        assertNull(resolver.getContextual(Int::class))
    }
}
