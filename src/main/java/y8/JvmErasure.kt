@file:JvmName("JvmErasure")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y8

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Returns the [KClass] which represents the type that the given classifier is a subtype of on the JVM platform.
 */
public fun KClassifier.jvmErasure(): KClass<*> = when (this) {
    is KClass<*> -> this
    is KTypeParameter -> (upperBounds.firstOrNull {
        // Upper bounds must be KTypeImpl values from kotlin-reflect; any other KType
        // implementation throws ClassCastException here.
        val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor

        // Erasure uses the first bound that is a class rather than an interface or annotation,
        // e.g. T : Comparable<T>, Number gives Number; otherwise the first bound, otherwise Any.
        classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
    } ?: upperBounds.firstOrNull())?.jvmErasure() ?: Any::class

    else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}

/**
 * Returns the [KClass] which represents the type that the given type is a subtype of on the JVM platform.
 */
public fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
