/*
 * Places up to three search bar children during a predictive back gesture: it computes horizontal
 * and vertical offsets from the current and initial back events, then stacks the children at one
 * shared x. The first and second sit at their own offsets below that y, and the optional third
 * goes under the second.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.material3.calculatePredictiveBackOffsetX
import androidx.compose.material3.calculatePredictiveBackOffsetY
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class SearchBarPlacementLambda(
    val scope: MeasureScope,
    val startPosition: Constraints,
    val backEventState: MutableState<BackEventCompat?>,
    val startOffsetX: Float,
    val startOffsetY: Float,
    val initialBackEventState: MutableState<BackEventCompat?>,
    val anchorWidth: Int,
    val firstPlaceable: Placeable,
    val firstOffset: Int,
    val secondPlaceable: Placeable,
    val secondOffset: Int,
    val thirdPlaceable: Placeable?,
    val thirdSpacing: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Converts h to pixels with the measure scope's density to bound the back offset.
        val maxOffset = with(scope) { h.roundToPx() }
        val xOffset = calculatePredictiveBackOffsetX(
            startPosition,
            maxOffset,
            backEventState.value,
            scope.layoutDirection,
            startOffsetX,
            startOffsetY,
        )
        // Unlike the x offset, y also depends on the initial back event and the anchor width.
        val yOffset = calculatePredictiveBackOffsetY(
            startPosition,
            maxOffset,
            backEventState.value,
            initialBackEventState.value,
            anchorWidth,
            with(scope) { i.roundToPx() },
            startOffsetY,
        )
        placementScope.run {
            firstPlaceable.placeRelative(
                xOffset,
                yOffset + firstOffset
            )
            secondPlaceable.placeRelative(
                xOffset,
                yOffset + secondOffset
            )
            // Example: yOffset 10, secondOffset 56, height 40 and spacing 8 place the third child
            // at y 114.
            thirdPlaceable?.placeRelative(
                xOffset,
                yOffset + secondOffset + secondPlaceable.height + thirdSpacing
            )
        }
    }
}
