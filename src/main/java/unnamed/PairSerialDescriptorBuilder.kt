package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Class to build [SerialDescriptor] for a map entry, with "key" and "value" elements
 * The class calls the [KSerializer.descriptor] of the passed serializers to get their descriptors.
 *
 */
internal class PairSerialDescriptorBuilder(
    private val firstSerializer: KSerializer<*>,
    private val secondSerializer: KSerializer<*>,
): (ClassSerialDescriptorBuilder) -> Unit {

    /**
     * Builds serial descriptor for a map entry
     *
     * @param receiver typed builder for [SerialDescriptor]
     *
     */
    override fun invoke(receiver: ClassSerialDescriptorBuilder) {
        // Element order sets the indices: "key" is index 0 and "value" is index 1. Encoders and
        // decoders address elements by these indices.
        with(receiver) {
            element("key", firstSerializer.descriptor)
            element("value", secondSerializer.descriptor)
        }
    }
}

/**
 * Class to build [SerialDescriptor] for [Pair], with "first" and "second" elements
 * The class calls the [KSerializer.descriptor] of the passed serializers to get their descriptors.
 *
 */
internal class TripleSerialDescriptorBuilder(
    private val firstSerializer: KSerializer<*>,
    private val secondSerializer: KSerializer<*>,
): (ClassSerialDescriptorBuilder) -> Unit {

    /**
     * Builds serial descriptor for [Pair] class
     *
     * @param receiver typed builder for [SerialDescriptor]
     *
     */
    override fun invoke(receiver: ClassSerialDescriptorBuilder) {
        // "first" becomes index 0 and "second" index 1; swapping the calls changes the indices.
        with(receiver) {
            element("first", firstSerializer.descriptor)
            element("second", secondSerializer.descriptor)
        }
    }
}
