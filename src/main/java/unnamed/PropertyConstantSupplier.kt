/*
 * Supplies a property's constant or annotation default value from serialized metadata, using one
 * function object whose switchIndex picks the job. Cases 0 and 1 return a nullable lazy value from
 * the storage manager that wraps a new supplier with index 2 or 3, so loading waits until that
 * value is read. Cases 2 and above find the container for the containing declaration and pass it,
 * the property and the descriptor's return type to the annotation and constant loader.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Cases 0 and 1 wrap cases 2 and 3 in nullable lazy values; case 2 loads the property's
 * constant, any other case its annotation default value.
 */
class PropertyConstantSupplier(
    val deserializer: MemberDeserializer,
    val property: ProtoBuf.Property,
    val descriptor: DeserializedPropertyDescriptor,
    val switchIndex: Int
) : () -> Any? {

    override fun invoke(): Any? = when (switchIndex) {
        0 -> deserializer.a.storageManager.createNullableLazyValue(
            PropertyConstantSupplier(deserializer, property, descriptor, 2)
        )
        1 -> deserializer.a.storageManager.createNullableLazyValue(
            PropertyConstantSupplier(deserializer, property, descriptor, 3)
        )
        2 -> {
            // The !! throws NullPointerException if no container is returned for the containing
            // declaration.
            val container = deserializer.a(deserializer.a.containingDeclaration)!!
            val loader = deserializer.a.components.annotationAndConstantLoader
            val returnType: KotlinType = descriptor.returnType
            loader.loadPropertyConstant(container, property, returnType)
        }
        else -> {
            val container = deserializer.a(deserializer.a.containingDeclaration)!!
            val loader = deserializer.a.components.annotationAndConstantLoader
            val returnType: KotlinType = descriptor.returnType
            loader.loadAnnotationDefaultValue(container, property, returnType)
        }
    }
}
