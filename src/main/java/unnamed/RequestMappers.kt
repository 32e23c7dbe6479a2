/*
 * Bundles several single-argument conversions behind one function type; each is picked by a kind
 * code and exposed as a named shared instance in the companion. Each branch casts the input to the
 * type it expects, so passing the wrong type throws.
 */
package unnamed

import androidx.work.impl.constraints.controllers.ConstraintController
import java.nio.ByteBuffer
import org.http4k.asString
import org.http4k.core.Body
import org.http4k.core.toUrlFormEncoded
import org.http4k.lens.WebForm

class RequestMappers(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val form = input as WebForm
                // Each value of a field becomes its own pair, so a field with values x and y is
                // encoded as two entries under the same key.
                form.fields
                    .flatMap { (key, values) -> values.map { key to it } }
                    .toUrlFormEncoded()
            }

            1 -> {
                // Splits "key=value" at the first '='; without '=' the whole text is the key.
                val raw = input as String
                val index = raw.indexOf('=')
                if (index < 0) {
                    raw to ""
                } else {
                    // For "a=b=c" the result is ("a", "b=c"), and "a=" gives an empty value.
                    raw.substring(0, index) to raw.substring(index + 1).takeIf { it.isNotEmpty() }.orEmpty()
                }
            }

            // These kinds ignore the input and return Unit.
            2, 3, 4, 5 -> Unit

            6 -> (input as ConstraintController<*>)::class.java.simpleName

            7 -> Body(input as ByteBuffer)

            8 -> (input as Body).payload.asString()

            9 -> Body(input as String)

            else -> true
        }

    companion object {
        @JvmField
        val formToQuery = RequestMappers(0)

        @JvmField
        val queryPairSplitter = RequestMappers(1)

        @JvmField
        val noOpUnit = RequestMappers(2)

        @JvmField
        val ignoreErrorA = RequestMappers(3)

        @JvmField
        val ignoreErrorB = RequestMappers(4)

        @JvmField
        val ignoreErrorC = RequestMappers(5)

        @JvmField
        val controllerName = RequestMappers(6)

        @JvmField
        val bodyFromBuffer = RequestMappers(7)

        @JvmField
        val bodyToText = RequestMappers(8)

        @JvmField
        val bodyFromText = RequestMappers(9)

        /**
         * Kind 10 matches no listed branch, so this instance returns true for any input.
         */
        @JvmField
        val acceptAll = RequestMappers(10)
    }
}
