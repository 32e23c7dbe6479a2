/*
 * One function object whose behaviour is chosen by kind. Kinds 0 and 1 point an HTTP request
 * builder at the URL in text and then let block configure it. Kind 2 hashes a string. Any other
 * kind runs block on text for a keyboard action.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.takeFrom
import java.security.MessageDigest

class MultiActionLambda3 : (Any?) -> Any? {
    private val kind: Int
    private val text: String
    private val block: Function1<Any?, Any?>

    /**
     * The two-argument form fixes kind at 3, which falls to the keyboard-action branch.
     */
    constructor(text: String, block: Function1<Any?, Any?>): this(3, text, block)

    constructor(kind: Int, text: String, block: Function1<Any?, Any?>) {
        this.kind = kind
        this.text = text
        this.block = block
    }

    override operator fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val builder = p1 as HttpRequestBuilder
                // The URL is set before block runs, so block can still change parts of it.
                builder.url.takeFrom(this.text)
                this.block.invoke(builder)
                Unit
            }
            1 -> {
                val builder = p1 as HttpRequestBuilder
                builder.url.takeFrom(this.text)
                this.block.invoke(builder)
                Unit
            }
            2 -> {
                // Digest of the salt produced by [block] followed by the input, using the algorithm in [text]
                val input = p1 as String
                // Throws NoSuchAlgorithmException when text names no available digest algorithm.
                val digest = MessageDigest.getInstance(this.text)
                val salt = this.block.invoke(input) as String
                digest.update(salt.toByteArray(Charsets.UTF_8))
                // digest(bytes) feeds the input after the salt and completes the hash, returning a
                // ByteArray rather than Unit.
                digest.digest(input.toByteArray(Charsets.UTF_8))
            }
            else -> {
                // Only the argument's type is checked; its value is not used, and any other type
                // throws ClassCastException.
                p1 as KeyboardActionScope
                this.block.invoke(this.text)
                Unit
            }
        }
    }
}
