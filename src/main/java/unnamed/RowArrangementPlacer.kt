/*
 * Places each list in columns as one horizontal run: widths plus spacing are arranged with
 * Arrangement.End within mainAxisAlignment, which is passed as the total size.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class RowArrangementPlacer(
    private val columns: List<List<Placeable>>,
    private val scope: MeasureScope,
    private val spacing: Dp,
    private val mainAxisAlignment: Int,
    private val crossOffsets: List<Int>,
) {
    operator fun invoke(placementScope: Placeable.PlacementScope) {
        columns.forEachIndexed { index, bucket ->
            val mainAxisSize = bucket.size
            val size = IntArray(mainAxisSize) {
                // Spacing follows every item except the last; with widths 30 and 40, an 8px
                // spacing and a total of 100 in LTR, sizes become 38 and 40 and offsets 22 and 60,
                // so the run ends flush.
                bucket[it].width + if (it < bucket.lastIndex) with(scope) { spacing.roundToPx() } else 0
            }
            val offset = IntArray(mainAxisSize)
            with(Arrangement.End) { scope.arrange(mainAxisAlignment, size, scope.layoutDirection, offset) }
            bucket.indices.forEach {
                with(placementScope) {
                    bucket[it].place(
                        offset[it],
                        crossOffsets[index],
                    )
                }
            }
        }
    }
}
