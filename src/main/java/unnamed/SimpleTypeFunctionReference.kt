/*
 * Function object that adapts TypeDeserializer.simpleType to a plain (ProtoBuf.Type) ->
 * SimpleType, so it can be passed where a function is expected. Each call delegates to the held
 * deserializer.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
import kotlin.reflect.jvm.internal.impl.types.SimpleType

class SimpleTypeFunctionReference(receiver: TypeDeserializer) : (ProtoBuf.Type) -> SimpleType {

    private val receiver = receiver

    override fun invoke(type: ProtoBuf.Type): SimpleType {
        return receiver.simpleType(type)
    }
}
