/*
 * Callback that edits an EditingBuffer for a StatelessInputConnection. Kind 0 applies the commands
 * held in connection.c to the buffer in index order, and any other kind selects the whole text.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.EditingBuffer
import androidx.compose.foundation.text.input.internal.StatelessInputConnection
import kotlin.jvm.internal.Lambda

internal class StatelessInputConnectionLambda(
    val connection: StatelessInputConnection,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Runs every queued edit command against the buffer.
            0 -> {
                val editorState = value as EditingBuffer
                val content = connection.c.content
                val size = connection.c.size
                // Without this check the do-while would run once on index 0 even when nothing is
                // stored.
                if (size > 0) {
                    var i = 0
                    do {
                        (content[i] as Function1<EditingBuffer, Unit>).invoke(editorState)
                    } while (++i < size)
                }
            }

            else -> (value as EditingBuffer).setSelection(0, connection.text.length)
        }
    }
}
