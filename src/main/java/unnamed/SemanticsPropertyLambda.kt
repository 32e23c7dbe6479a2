/*
 * Applies one of several small actions to its argument, chosen by kind. Most kinds set semantics
 * on a SemanticsPropertyReceiver, such as pane title, content description, role, error or
 * traversal settings. One kind writes the text as UTF-8 bytes into a BytePacketBuilder, and a few
 * combine the text with a String argument and return the result. An argument of the wrong type for
 * the kind throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import io.ktor.utils.io.charsets.encodeToByteArray
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeFully
import kotlin.text.Charsets
import kotlin.text.isBlank

class SemanticsPropertyLambda(private val text: String?, private val kind: Int) : Function1<Any, Any?> {
    override operator fun invoke(semanticsPropertyReceiver: Any): Any {
        when(kind) {
            // Most branches use text!!, so a null text throws NullPointerException before anything
            // is set.
            0 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).paneTitle = text!!
            1 -> {
                val receiver = semanticsPropertyReceiver as SemanticsPropertyReceiver
                receiver.contentDescription = text!!
                receiver.role = Role.Image
            }
            2 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            3 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            4 -> {
                val builder = semanticsPropertyReceiver as BytePacketBuilder
                val charset = Charsets.UTF_8
                val value = text!!
                // The text is encoded as UTF-8 and then written to the builder in full.
                val bytes = if (charset == Charsets.UTF_8) value.encodeToByteArray() else charset.newEncoder().encodeToByteArray(value, 0, value.length)
                builder.writeFully(bytes)
            }
            5 -> {
                val receiver = semanticsPropertyReceiver as SemanticsPropertyReceiver
                // Among the setters, only this branch accepts a null text, and a null leaves the
                // content description unset.
                if (text != null) {
                    receiver.contentDescription = text
                }
            }
            6 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).paneTitle = text!!
            7 -> {
                val receiver = semanticsPropertyReceiver as SemanticsPropertyReceiver
                receiver.paneTitle = text!!
                receiver.traversalIndex = 0.0f
            }
            // Returns true only when the argument equals text, so a null text gives false.
            8 -> return (semanticsPropertyReceiver as String) == text
            9 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).paneTitle = text!!
            10 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            // Returns a pair with text first and the argument second, and text may be null here.
            11 -> { val value = semanticsPropertyReceiver as String; return Pair(text, value) }
            12 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            13 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            14, 20, 22 -> {
                (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            }
            15 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
            16 -> {
                val value = semanticsPropertyReceiver as String
                // A null text is appended as the characters "null". For example, text "a" and
                // argument "b" give "ab".
                return StringBuilder().append(text).append(value).toString()
            }
            17 -> {
                val value = semanticsPropertyReceiver as String
                // For a blank argument this returns the longer of the two strings, preferring the
                // argument when the lengths are equal, so "   " against text "ab" gives "   ".
                // Otherwise text is put in front, so "ab" and "c" give "abc".
                return if (value.isBlank()) {
                    if (value.length >= text!!.length) value else text
                } else {
                    text + value
                }
            }
            18 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).error(text!!)
            19 -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).error(text!!)
            21 -> {
                val receiver = semanticsPropertyReceiver as SemanticsPropertyReceiver
                receiver.isTraversalGroup = true
                receiver.contentDescription = text!!
            }
            else -> (semanticsPropertyReceiver as SemanticsPropertyReceiver).contentDescription = text!!
        }
        // Every kind that only sets properties or writes bytes ends here.
        return Unit
    }
}
