/*
 * Builds a SerialDescriptor of kind OBJECT under the given name and passes the descriptor builder
 * from EmptyBuilder, which is created with the stored serializer.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

internal class SerialDescriptorProvider(
    private val name: String,
    private val obj: ObjectSerializer<out Nothing>,
) {
    /**
     * The opt-in is needed because buildSerialDescriptor is marked as internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    operator fun invoke(): SerialDescriptor {
        return buildSerialDescriptor(name, StructureKind.OBJECT, builder = EmptyBuilder(obj, 9))
    }
}
