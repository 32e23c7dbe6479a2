/*
 * A function object that holds two long references and a text field selection state. When called,
 * it forwards them to the selection state's drag-stop handler for cursor handle drags.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

import kotlin.jvm.internal.Ref

internal class CursorDragStopCallback(
    private val dragBeginPosition: Ref.LongRef,
    private val previousSelection: TextFieldSelectionState,
    private val dragTotalDistance: Ref.LongRef
) : () -> Unit {
    override fun invoke() {
        // The call passes dragTotalDistance before previousSelection, which is the reverse of the
        // constructor order.
        TextFieldSelectionState.`access$detectCursorHandleDragGestures$onDragStop`(
            dragBeginPosition,
            dragTotalDistance,
            previousSelection
        )
    }
}
