/*
 * Places three layers in order: the already measured items side by side, a divider aligned to the
 * bottom, and an indicator layer filling the full width and height. The divider and indicator are
 * subcomposed during placement under separate slot ids. The spacing is read from a shared IntRef
 * when placement runs, not when the lambda is built.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class IndicatorPlacementLambda(
    private val placeables: List<Placeable>,
    private val measureScope: SubcomposeMeasureScope,
    private val dividerContent: @Composable () -> Unit,
    private val spacingRef: Ref.IntRef,
    private val constraints: Constraints,
    private val height: Int,
    private val indicatorContent: Function3<Any, Any, Any, Any>,
    private val indicators: List<Any>,
    private val width: Int
) {
    operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Item x is index times the current spacing, and every item sits at y 0; for example,
            // a spacing of 120 puts index 2 at x 240.
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(index * spacingRef.element, 0)
            }
            measureScope.subcompose(SlotId.Divider, dividerContent).forEach { measurable ->
                // Divider is aligned to the bottom edge
                val placeable = measurable.measure(constraints.copy(minHeight = 0))
                placeable.placeRelative(0, height - placeable.height)
            }
            // Indicator content wrapped as a tracked composable lambda
            measureScope.subcompose(
                SlotId.Indicator,
                composableLambdaInstance(
                    1621992604,
                    true,
                    IndicatorContent(indicatorContent, indicators)
                ) as @Composable () -> Unit
            )
                .forEach { measurable ->
                    measurable.measure(
                        Constraints.fixed(
                            width,
                            height
                        )
                    ).placeRelative(0, 0)
                }
        }
    }
}
