/*
 * Builds a lazy-layout measure result whose size is the content size plus fixed extras, clamped to
 * the incoming constraints, with no alignment lines.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class LazyLayoutPlacement(val scope: LazyLayoutMeasureScope, val constraints: Constraints, val extraWidth: Int, val extraHeight: Int): Function3<Int, Int, Function1<Placeable.PlacementScope, Unit>, MeasureResult> {
    /**
     * For example, width 100 with extraWidth 20 and maxWidth 110 yields a layout width of 110.
     */
    override fun invoke(p1: Int, p2: Int, p3: Function1<Placeable.PlacementScope, Unit>): MeasureResult {
        return scope.layout(
            constraints.constrainWidth(p1 + extraWidth),
            constraints.constrainHeight(p2 + extraHeight),
            emptyMap<AlignmentLine, Int>(),
            p3
        )
    }
}
