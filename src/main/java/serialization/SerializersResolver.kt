/*
 * Abstract lookup of serializers: contextual ones by class and type-argument serializers,
 * polymorphic decoders by base class and serialized class name, and polymorphic encoders by base
 * class and value, plus copying its registrations into a SerializersModuleCollector.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector

sealed class SerializersResolver {
    /**
     * Type-argument serializers default to none; a null result means no match.
     */
    abstract fun getContextual(type: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>> = emptyList()): KSerializer<*>?
    abstract fun findPolymorphicDecoder(baseClass: KClass<*>, serializedClassName: String?): DeserializationStrategy<*>?
    abstract fun <T : Any> findPolymorphicEncoder(baseClass: KClass<*>, value: T): SerializationStrategy<T>?
    abstract fun registerTo(builder: SerializersModuleCollector)
    abstract fun isEmpty(): Boolean
}
