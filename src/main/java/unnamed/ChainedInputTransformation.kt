/*
 * Joins two input transformations into one that runs first and then second on the same buffer and
 * applies both semantics in that order. It also merges their keyboard options. Equality and
 * hashing use both parts plus the merged options.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ChainedInputTransformation(
    val first: InputTransformation,
    val second: InputTransformation
) : InputTransformation {
    /**
     * Second sees the buffer after first's edits, so swapping the two changes the result.
     */
    override fun TextFieldBuffer.transformInput() {
        with(first) {
            transformInput()
        }
        with(second) {
            transformInput()
        }
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        with(first) { applySemantics() }
        with(second) { applySemantics() }
    }

    /**
     * For example, if second sets only the keyboard type and first sets capitalization, the result
     * has second's type and first's capitalization; if second has no options, first's are returned
     * unchanged.
     */
    override val keyboardOptions: KeyboardOptions?
        // Second's options take precedence; unspecified values are filled from first's.
        get() = second.keyboardOptions?.fillUnspecifiedValuesWith(first.keyboardOptions)
            ?: first.keyboardOptions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChainedInputTransformation

        if (first != other.first) return false
        if (second != other.second) return false
        if (keyboardOptions != other.keyboardOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var hash = first.hashCode()
        hash = 31 * hash + second.hashCode()
        hash = 32 * hash + (keyboardOptions?.hashCode() ?: 0)
        return hash
    }

    override fun toString() = "$first.then($second)"
}
