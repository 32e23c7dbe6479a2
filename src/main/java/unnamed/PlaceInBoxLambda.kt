/*
 * Placement callback that places each measured child of a box. It pairs placeables and measurables
 * by position and aligns each child within the box's final width and height.
 */
package unnamed

import androidx.compose.foundation.layout.placeInBox
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

class PlaceInBoxLambda(
    private val placeables: Array<Placeable?>,
    private val measurables: List<Measurable>,
    private val measureScope: MeasureScope,
    private val xMax: Ref.IntRef,
    private val yMax: Ref.IntRef,
    private val boxState: BoxState
) : (Placeable.PlacementScope) -> Unit {

    /**
     * The width and height refs are read here rather than at construction, so the sizes written
     * into them during measurement are the ones used.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        var index = 0
        for (placeable in placeables) {
            // Every placeable must be non-null by placement time, or the cast throws, and
            // measurables must have at least as many entries as placeables.
            placementScope.placeInBox(
                placeable as Placeable,
                measurables[index],
                measureScope.layoutDirection,
                xMax.element,
                yMax.element,
                boxState.alignment
            )
            index++
        }
    }
}
