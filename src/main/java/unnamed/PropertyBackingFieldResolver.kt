/*
 * Resolves reflection data for a Kotlin property only when invoked, using kotlin-reflect
 * internals. The field path maps the property descriptor to a JVM signature. For a Kotlin
 * property, it reads the field name from the recorded field signature and looks that name up among
 * the declared fields of the owning Java class. The descriptor path asks the container for a match
 * by the property's name and signature.
 */
package unnamed

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.JvmPropertySignature
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.DescriptorsJvmAbiUtil
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.toJavaClass

// Kind 0 resolves the Java field backing the property; any other kind looks up its descriptor.
class PropertyBackingFieldResolver(
    val property: KPropertyImpl<*>,
    val kind: Int,
) : () -> Any? {

    private fun backingFieldResolve(): Field? {
        val signature = RuntimeTypeMapper.mapPropertySignature(property.descriptor)
        var field: Field? = null
        if (signature is JvmPropertySignature.KotlinProperty) {
            val descriptor = signature.descriptor
            val fieldSignature = JvmProtoBufUtil.getJvmFieldSignature(
                signature.proto,
                signature.nameResolver,
                signature.typeTable
            )
            if (fieldSignature != null) {
                // The field is looked up on the enclosing class when the property keeps its
                // backing field in the outer class or was moved from an interface companion;
                // otherwise it is looked up on the containing class, or on the container's class
                // when the containing declaration is not a class.
                val declaringJavaClass =
                    if (!DescriptorsJvmAbiUtil.isPropertyWithBackingFieldInOuterClass(
                            descriptor
                        ) && !JvmProtoBufUtil.isMovedFromInterfaceCompanion(
                            signature.proto
                        )
                    ) {
                        val container = descriptor.containingDeclaration
                        if (container is ClassDescriptor) {
                            container.toJavaClass()
                        } else {
                            property.container.jClass
                        }
                    } else {
                        // enclosingClass can be null; the check below then leaves the result null.
                        property.container.jClass.enclosingClass
                    }

                if (declaringJavaClass != null) {
                    try {
                        field = declaringJavaClass.getDeclaredField(fieldSignature.name)
                    } catch (e: NoSuchFieldException) {
                        field = null
                    }
                }
            }
        } else if (signature is JvmPropertySignature.JavaField) {
            // A Java field signature already holds its Field.
            field = signature.field
        } else if (signature !is JvmPropertySignature.JavaMethodProperty &&
            signature !is JvmPropertySignature.MappedKotlinProperty
        ) {
            // Java method properties and mapped Kotlin properties fall through and return null;
            // any other signature type throws.
            throw NoWhenBranchMatchedException()
        }

        return field
    }

    private fun findPropertyDescriptor(): PropertyDescriptor {
        return property.container.findPropertyDescriptor(property.name, property.signature)
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return backingFieldResolve()
            else -> return findPropertyDescriptor()
        }
    }
}
