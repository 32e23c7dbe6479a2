/*
 * Measures the content, then lays it out at least as wide as the widest width recorded for its
 * index in a shared snapshot map.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Lays out the content with the widest width seen so far for its index.
class MaxWidthMeasurePolicy(
    private val widthsByIndex: SnapshotStateMap<Int, Int>,
    private val index: Int
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)

        // A missing entry counts as 0, so the first measure just uses the measured width.
        var currentWidth = widthsByIndex.getOrElse(index) { 0 }

        currentWidth = maxOf(currentWidth, placeable.width)

        // The map is written only when the width grows: stored 80 and measured 60 gives a layout
        // 80 wide and no write, while measured 120 stores 120.
        if (currentWidth > widthsByIndex.getOrElse(index) { 0 }) widthsByIndex[index] = currentWidth

        return measureScope.layout(currentWidth, placeable.height) { placeable.place(0, 0) }
    }
}
