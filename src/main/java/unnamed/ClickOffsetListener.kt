/*
 * Builds a tap handler that turns a position into a character offset using the latest text layout,
 * and reports it only when it differs from the last reported offset. The offset is null while no
 * layout is stored, so repeated taps on one character fire once, and a tap made before layout
 * after a real offset reports null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

import kotlin.jvm.internal.Ref

fun ClickOffsetListener(
    memorizedOffset: Ref.ObjectRef<Int?>,
    onClickOffset: (Int?) -> Unit,
    layoutResultState: MutableState<TextLayoutResult?>
): (Offset) -> Unit = { offset ->

    val rawOffset = layoutResultState.value?.getOffsetForPosition(offset)

    if (memorizedOffset.element != rawOffset) {
        // The shared reference is updated before the callback runs, so a callback that triggers
        // another tap already sees the new value.
        memorizedOffset.element = rawOffset
        onClickOffset(rawOffset)
    }
}
