package serialization

import W9.a_2
import W9.b_2
import W9.k_2
import w8.d_2

sealed class SerializersResolver {
    /**
     * The type-argument serializers default to an empty list, for types without type arguments.
     */
    abstract fun getContextual(type: d_2<*>, typeArgumentsSerializers: List<b_2<*>> = emptyList()): b_2<*>?
    abstract fun findPolymorphicDecoder(baseClass: d_2<*>, serializedClassName: String?): a_2<*>?
    abstract fun <T : Any> findPolymorphicEncoder(baseClass: d_2<*>, value: T): k_2<T>?
    abstract fun registerTo(builder: SerializerRegistry)
    abstract fun isEmpty(): Boolean
}
