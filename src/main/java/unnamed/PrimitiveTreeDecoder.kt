/*
 * Decodes a single JSON primitive by exposing it under the fixed tag "primitive", which the
 * constructor pushes before any decoding starts.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class PrimitiveTreeDecoder(
    json: Json,
    private val element: JsonElement
) : JsonTreeDecoder(json) {

    override fun currentElement(tag: String): JsonElement {
        // Uses reference equality, which matches the pushed literal because equal string literals
        // are interned.
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return element
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0

    override fun currentObject(): JsonElement = element

    init {
        pushTag("primitive")
    }
}
