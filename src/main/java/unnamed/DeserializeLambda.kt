/*
 * Defers one decode step on a tagged decoder and passes value as the previous value. Kind 0 allows
 * a null element; any other kind always decodes.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.TaggedDecoder

@OptIn(InternalSerializationApi::class)
class DeserializeLambda(
    private val decoder: TaggedDecoder<*>,
    private val strategy: DeserializationStrategy<Any?>,
    private val value: Any?,
    private val kind: Int
) : () -> Any? {

    override operator fun invoke() = when (kind) {
        // Because of the ||, the not-null mark is read only when the descriptor isn't nullable.
        0 -> if (strategy.descriptor.isNullable || decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(strategy, value)
        } else {
            decoder.decodeNull()
        }
        else -> decoder.decodeSerializableValue(strategy, value)
    }
}
