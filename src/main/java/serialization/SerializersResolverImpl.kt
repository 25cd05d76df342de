package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector

/**
 * Resolves serializers from maps: contextual ones by class, polymorphic ones by base class and then
 * by subclass (to encode) or serial name (to decode).
 */
class SerializersResolverImpl(
    private val contextual: Map<KClass<*>, SerializerFactory>,
    private val polymorphic: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>> = emptyMap(),
) : SerializersResolver() {
    override fun getContextual(type: KClass<*>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>? =
        contextual[type]?.createSerializer(typeArgumentsSerializers)

    override fun findPolymorphicDecoder(baseClass: KClass<*>, serializedClassName: String?): DeserializationStrategy<*>? =
        polymorphic[baseClass]?.values?.firstOrNull { it.descriptor.serialName == serializedClassName }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> findPolymorphicEncoder(baseClass: KClass<*>, value: T): SerializationStrategy<T>? =
        if (baseClass.isInstance(value)) polymorphic[baseClass]?.get(value::class) as SerializationStrategy<T>? else null

    @Suppress("UNCHECKED_CAST")
    override fun registerTo(builder: SerializersModuleCollector) {
        contextual.forEach { (kClass, factory) ->
            builder.contextual(kClass as KClass<Any>) { factory.createSerializer(it) }
        }
        polymorphic.forEach { (base, subclasses) ->
            subclasses.forEach { (sub, serializer) ->
                builder.polymorphic(base as KClass<Any>, sub as KClass<Any>, serializer as KSerializer<Any>)
            }
        }
    }

    override fun isEmpty(): Boolean = contextual.isEmpty() && polymorphic.isEmpty()
}
