package serialization

import W9.b_2

sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<b_2<*>>): b_2<*>
    /**
     * The serializer is rebuilt from the type-argument serializers on every call.
     */
    class LazySerializerFactory(val provider: (typeArgumentsSerializers: List<b_2<*>>) -> b_2<*>) : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<b_2<*>>) = provider(typeArgumentsSerializers)
    }

    class FixedSerializerFactory(val serializer: b_2<*>) : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<b_2<*>>) = serializer

        /**
         * Two fixed factories are equal when their serializers are equal, and hashCode follows the
         * same serializer, so equal factories hash alike.
         */
        override fun equals(other: Any?): Boolean =
            other is FixedSerializerFactory && other.serializer == serializer

        override fun hashCode(): Int = serializer.hashCode()
    }
}
