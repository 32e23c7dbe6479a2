/*
 * Applies one text edit to an editing buffer, using an integer kind to choose between committing
 * and composing, and passes the cursor position through unchanged.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.EditingBuffer
import androidx.compose.foundation.text.input.internal.commitText
import androidx.compose.foundation.text.input.internal.setComposingText

/**
 * Applies [text] to an [EditingBuffer]: kind 0 commits it, any other kind sets it as composing text.
 */
internal class TextEditCommand(
    private val kind: Int,
    private val text: CharSequence,
    private val newCursorPosition: Int,
) : Function1<EditingBuffer, Unit> {
    override fun invoke(buffer: EditingBuffer) {
        when (kind) {
            // The text is converted to String because both buffer functions are called with String
            // arguments.
            0 -> buffer.commitText(
                text = text.toString(),
                newCursorPosition = newCursorPosition
            )
            else -> buffer.setComposingText(
                text = text.toString(),
                newCursorPosition = newCursorPosition
            )
        }
    }
}
