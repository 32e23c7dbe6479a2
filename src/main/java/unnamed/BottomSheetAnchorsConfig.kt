/*
 * Registers bottom-sheet drag anchors, each measured upward from the bottom edge of a container of
 * the given height.
 */
package unnamed

import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DraggableAnchorsConfig

class BottomSheetAnchorsConfig(val collapsedOffset: Float, val expandedOffset: Float, val height: Int) : (DraggableAnchorsConfig<BottomSheetValue>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<BottomSheetValue>) {
        config.at(BottomSheetValue.Collapsed, height - collapsedOffset)
        // Expanded is added only if its offset is positive and differs from collapsed: height 800
        // with offsets 200 and 600 gives anchors 600 and 200.
        if (expandedOffset > 0f && expandedOffset != collapsedOffset) config.at(BottomSheetValue.Expanded, height - expandedOffset)
    }
}
