/*
 * Two ways to get a serializer from the serializers of a type's arguments: one calls a stored
 * function on every request, the other ignores the arguments and returns one fixed serializer.
 */
package serialization

import kotlinx.serialization.KSerializer

sealed class SerializerFactory {
    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>
    class LazySerializerFactory(val provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>) = provider(typeArgumentsSerializers)
    }

    class FixedSerializerFactory(val serializer: KSerializer<*>) : SerializerFactory() {
        override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>) = serializer

        /**
         * Only the fixed kind compares by its serializer; the lazy kind keeps reference equality.
         */
        override fun equals(other: Any?): Boolean =
            other is FixedSerializerFactory && other.serializer == serializer

        override fun hashCode(): Int = serializer.hashCode()
    }
}
