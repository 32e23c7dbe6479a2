/*
 * Rescales two stored offsets by the ratio of the box's current size to the previously recorded
 * size. It then records the current size, so the next call scales from it.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class ScaleOffsetsOnResizeLambda(val boxScope: BoxWithConstraintsScope, val previousWidth: MutableState<Dp>, val previousHeight: MutableState<Dp>, val firstOffset: MutableState<Offset>, val secondOffset: MutableState<Offset>) : (suspend (CoroutineScope) -> Unit) {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Dividing a Dp by a Dp gives a Float ratio. For example, a width change from 200.dp to
        // 300.dp gives 1.5, so an x of 40 becomes 60.
        val scaledX = boxScope.maxWidth / previousWidth.value
        val scaledY = boxScope.maxHeight / previousHeight.value
        firstOffset.value = Offset(firstOffset.value.x * scaledX, firstOffset.value.y * scaledY)
        secondOffset.value = Offset(secondOffset.value.x * scaledX, secondOffset.value.y * scaledY)
        // The size is recorded only after both offsets are scaled; recording it first would make
        // both ratios 1.
        previousWidth.value = boxScope.maxWidth
        previousHeight.value = boxScope.maxHeight
    }
}
