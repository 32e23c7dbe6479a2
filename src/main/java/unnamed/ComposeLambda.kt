/*
 * Runs one of three Compose bodies, chosen by kind. Kind 0 draws a
 * BottomNavigationItemBaselineLayout and kind 1 a NavigationRailItemBaselineLayout; both take
 * progress, a Composer and change flags from the arguments and pass firstSlot and secondSlot on as
 * composable content. Any other kind measures one child, reading a MeasureScope, a Measurable and
 * Constraints and treating the same slots as MutableIntState width and height. The selected flag
 * shapes the result in all three kinds.
 */
package unnamed

import androidx.compose.material.BottomNavigationItemBaselineLayout
import androidx.compose.material.NavigationRailItemBaselineLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class ComposeLambda(
    private val selected: Boolean,
    private val firstSlot: Any?,
    private val secondSlot: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The argument types depend on kind; each cast throws ClassCastException when invoke gets
     * arguments meant for another kind.
     */
    override fun invoke(receiver: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val progress = (receiver as Number).toFloat()
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // When the bits under 0xe are clear, composer.changed(progress) is asked and sets
                // 4 if progress differs from the value the composer stored, else 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(progress)) 4 else 2)
                }
                // Skips only when the bits under 0x5b equal 18 and the composer allows skipping:
                // flags 18 give 18 and may skip, while flags 2 give 2 and always run.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1411872801, changed, -1,
                            "androidx.compose.material.BottomNavigationItem.<anonymous>.<anonymous> (BottomNavigation.kt:240)"
                        )
                    }
                    // A selected item always gets 1f, whatever progress arrives; an unselected one
                    // follows progress, such as 0.4f.
                    BottomNavigationItemBaselineLayout(
                        firstSlot as @Composable () -> Unit,
                        secondSlot as @Composable () -> Unit,
                        if (selected) 1f else progress
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            1 -> {
                val progress = (receiver as Number).toFloat()
                val composer = second as Composer
                var changed = (third as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(progress)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            670576792, changed, -1,
                            "androidx.compose.material.NavigationRailItem.<anonymous>.<anonymous> (NavigationRail.kt:250)"
                        )
                    }
                    NavigationRailItemBaselineLayout(
                        firstSlot as @Composable () -> Unit,
                        secondSlot as @Composable () -> Unit,
                        if (selected) 1f else progress
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            else -> {
                val scope = receiver as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // constrainWidth clamps into the incoming range, so minWidth 0, maxWidth 200 and a
                // stored 250 give 200; width and height never leave the original bounds.
                val width = constraints.constrainWidth((firstSlot as MutableIntState).intValue)
                val height = constraints.constrainHeight((secondSlot as MutableIntState).intValue)
                // When selected, min and max width both become width, forcing that exact width;
                // otherwise the width range passes through. maxHeight is capped to height while
                // minHeight stays, and that pair is valid because height is at least minHeight.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = if (selected) width else constraints.minWidth,
                        maxWidth = if (!selected) constraints.maxWidth else width,
                        maxHeight = height
                    )
                )
                // The layout takes the placeable's measured size, and PlaceChildBlock receives
                // that placeable for placement.
                scope.layout(placeable.width, placeable.height, placementBlock = PlaceChildBlock(placeable))
            }
        }
    }
}
