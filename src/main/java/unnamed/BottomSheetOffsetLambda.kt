/*
 * Serves two purposes depending on i, and ignores its density argument. With 0 it returns the
 * sheet's current drag offset, rounded to whole pixels, as the vertical part of an IntOffset. Any
 * other value returns a.toPx() in the sheet's density.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.a
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class BottomSheetOffsetLambda(
    private val sheetState: ModalBottomSheetState, private val i: Int
) : Function1<Any?, Any> {
    override fun invoke(density: Any?): Any {
        return when (i) {
            0 -> IntOffset(0, sheetState.anchoredDraggableState.requireOffset().roundToInt())
            else -> with(sheetState.requireDensity()) { a.toPx() }
        }
    }
}
