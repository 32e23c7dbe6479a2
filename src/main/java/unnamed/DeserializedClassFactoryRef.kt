/*
 * Function object that pairs the fixed descriptor with each refiner it receives, building a new
 * DeserializedClassTypeRefiner on every call.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

internal class DeserializedClassFactoryRef(
    private val receiver: DeserializedClassDescriptor,
) : (KotlinTypeRefiner) -> DeserializedClassTypeRefiner {
    override fun invoke(refiner: KotlinTypeRefiner): DeserializedClassTypeRefiner = DeserializedClassTypeRefiner(receiver, refiner)
}
