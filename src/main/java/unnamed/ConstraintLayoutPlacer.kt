/*
 * Placement callback that has measurer lay out measurables inside the given placement scope. Both
 * branches of the when make the same performLayout call, so kind never changes the result.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

import kotlin.jvm.internal.Lambda

class ConstraintLayoutPlacer(
    @JvmField val measurer: Measurer,
    @JvmField val measurables: List<Measurable>,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            0 -> measurer.performLayout(scope, measurables)
            else -> measurer.performLayout(scope, measurables)
        }
    }
}
