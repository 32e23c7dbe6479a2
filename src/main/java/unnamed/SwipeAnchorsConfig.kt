/*
 * Builds the swipe-to-dismiss anchors: Settled at 0, and, where enabled, StartToEnd and EndToStart
 * at plus or minus threshold, with the signs flipped in right-to-left layouts.
 */
package unnamed

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.DraggableAnchorsConfig

internal class SwipeAnchorsConfig(
    private val startToEndEnabled: Boolean,
    private val isRtl: Boolean,
    private val threshold: Float,
    private val endToStartEnabled: Boolean,
) : (DraggableAnchorsConfig<SwipeToDismissBoxValue>) -> Unit {
    override fun invoke(p1: DraggableAnchorsConfig<SwipeToDismissBoxValue>) {
        p1.at(SwipeToDismissBoxValue.Settled, 0f)
        if (startToEndEnabled) {
            // For example, threshold 100 puts StartToEnd at 100 left-to-right and at -100
            // right-to-left.
            p1.at(SwipeToDismissBoxValue.StartToEnd, if (isRtl) -threshold else threshold)
        }
        if (endToStartEnabled) {
            p1.at(SwipeToDismissBoxValue.EndToStart, if (isRtl) threshold else -threshold)
        }
    }
}
