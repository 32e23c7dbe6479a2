/*
 * Runs one text field callback on the decorator node, chosen by the kind fixed at construction.
 * The callbacks collect the layout result, replace all text or the selected text, request
 * drag-and-drop permission, move the cursor to a drop point, or end a drag. Each branch casts its
 * argument to the type its kind expects, so a mismatched argument throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.fromWindowToDecoration
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

class TextFieldDropHandler(
    val node: TextFieldDecoratorModifierNode,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> with(node) {
            it as MutableList<TextLayoutResult>
            // Returns the list's add result, or false when no layout result exists yet.
            textLayoutState.layoutResult?.let { layoutResult -> it.add(layoutResult) } ?: false
        }

        1 -> {
            with(node) {
                // Text is replaced only when c() returns true. The branch reports true in that
                // case and false otherwise.
                it as AnnotatedString; if (c()) {
                    textFieldState.replaceAll(
                        it
                    ); true
                } else {
                    false
                }
            }
        }

        2 -> {
            with(node) {
                it as AnnotatedString; if (c()) {
                    textFieldState.replaceSelectedText(
                        it,
                        true
                    ); true
                } else {
                    false
                }
            }
        }

        3 -> with(node) {
            it as DragAndDropEvent
            // Permission is requested only when a receive-content configuration exists.
            if (getReceiveContentConfiguration() != null) {
                dragAndDropRequestPermission(it)
            }
            Unit
        }

        4 -> with(node) {
            // Example: a window offset is mapped into decoration coordinates and turned into a
            // character offset. TextRange(offset) collapses the selection to a cursor there, and
            // the cursor handle is marked as dragging at that position.
            val position = textLayoutState.fromWindowToDecoration(it as Offset)
            val offset = textLayoutState.getOffsetForPosition(position)
            textFieldState.selectCharsIn(TextRange(offset))
            textFieldSelectionState.updateHandleDragging(Handle.Cursor, position)
            Unit
        }

        5 -> with(node) {
            // Also clears handle dragging and tells any receive-content listener about the exit.
            // The else branch only emits the exit event.
            emitDragExitEvent()
            textFieldSelectionState.clearHandleDragging()
            getReceiveContentConfiguration()?.receiveContentListener?.onDragExit()
            Unit
        }

        else -> {
            node.emitDragExitEvent()
            Unit
        }
    }
}
