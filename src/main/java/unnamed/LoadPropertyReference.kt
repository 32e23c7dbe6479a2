package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Stateless, so one instance serves every deserializer; it only forwards to loadProperty.
 */
internal object LoadPropertyReference : (MemberDeserializer, ProtoBuf.Property) -> PropertyDescriptor {
    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Property): PropertyDescriptor {
        return p1.loadProperty(p2)
    }
}
