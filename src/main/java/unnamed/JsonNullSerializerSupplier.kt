/*
 * Supplies the JsonNullSerializer object; every call returns that same object.
 */
package unnamed

import kotlinx.serialization.json.JsonNullSerializer

object JsonNullSerializerSupplier : () -> Any {
    override fun invoke(): Any {
        return JsonNullSerializer
    }
}
