@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.erasure

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * Returns the [KClass] to which this type is erased on the JVM.
 */
val KType.jvmErasure: KClass<*>
    get() = classifier?.jvmErasure
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

/**
 * Returns the [KClass] to which this classifier is erased on the JVM. A type parameter is erased to its first
 * upper bound that is a class (not an interface or annotation class), else to its first upper bound, else to [Any].
 */
val KClassifier.jvmErasure: KClass<*>
    get() {
        // A KClass is already its own erasure.
        if (this is KClass<*>) return this

        if (this is KTypeParameter) {
            val upperBounds = this.upperBounds

            // The first bound whose declaration is a class, rather than an interface or annotation
            // class, decides the erasure. A bound that is itself a type parameter is erased
            // recursively.
            return (@Suppress("DEPRECATION_ERROR") upperBounds.find {
                // Every bound is cast to KTypeImpl, and this cast throws for any other KType.
                val descriptor = ((it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor)
                descriptor != null &&
                    descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            }?.let {
                it.jvmErasure
            } ?: upperBounds.firstOrNull()?.let {
                it.jvmErasure
            } ?: Any::class)
        }

        // Any other kind of classifier cannot be erased.
        throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
