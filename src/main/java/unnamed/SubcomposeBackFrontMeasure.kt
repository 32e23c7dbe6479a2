/*
 * Acts as a subcompose measure policy with two slots. The back slot is composed and measured
 * first, because its pixel height is an input to composing the front content. The front slot is
 * composed after that, and each of its children is measured with the incoming constraints.
 * Placement goes to PlaceablesPlacer with both results.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measures the back layer, then the front layer given the back layer's height,
 * and sizes the layout to fit both within the incoming minimum size.
 */
class SubcomposeBackFrontMeasure(
    private val back: @Composable () -> Unit,
    private val backLayerConstraints: (Constraints) -> Constraints,
    private val frontContent: @Composable (constraints: Constraints, backLayerHeight: Float) -> Unit
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(subcomposeScope: SubcomposeMeasureScope, incomingConstraints: Constraints): MeasureResult {
        // Only the first child of the back slot is measured; if that slot emits no layout, first()
        // throws.
        val layoutPlaceable = subcomposeScope.subcompose(SubcomposeSlotId.Back, back).first()
            .measure(backLayerConstraints(incomingConstraints))

        val hPx = layoutPlaceable.height.toFloat()

        val mainPlaceables = subcomposeScope.subcompose(SubcomposeSlotId.Front) {
            frontContent(incomingConstraints, hPx)
        }.map { measure ->
            measure.measure(incomingConstraints)
        }

        // Example: minWidth 0, a back layer 300 wide and front children 280 and 320 wide give a
        // final width of 320; heights combine the same way.
        var width = maxOf(incomingConstraints.minWidth, layoutPlaceable.width)
        var height = maxOf(incomingConstraints.minHeight, layoutPlaceable.height)

        mainPlaceables.fold(
            initial = width to height,
            operation = { (w, h), it -> w.coerceAtLeast(it.width) to h.coerceAtLeast(it.height) }
        ).also { (finalWidth, finalHeight) ->
            width = finalWidth
            height = finalHeight
        }
        return subcomposeScope.layout(width, height,
            placementBlock = PlaceablesPlacer(layoutPlaceable, mainPlaceables)
        )
    }
}
