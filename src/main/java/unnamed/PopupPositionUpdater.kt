/*
 * Asks the popup layout's position provider where to place the popup, using the anchor bounds and
 * size, the parent layout direction and the window size. The resulting offset is stored packed as
 * a Long in a shared ref, which callers can read once invoke returns.
 */
package unnamed

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Ref

class PopupPositionUpdater(
    val result: Ref.LongRef,
    val layout: PopupLayout,
    val anchorLayoutCoordinates: IntRect,
    val anchorLayoutSize: IntSize,
    val windowSize: IntSize,
) {
    operator fun invoke() {
        result.element = with(layout) {
            positionProvider.calculatePosition(
                anchorLayoutCoordinates,
                anchorLayoutSize,
                parentLayoutDirection,
                windowSize,
            )
        }.packedValue
    }
}
