/*
 * Measures its content only against the constraints captured in the lookahead pass, then reports
 * that measured size clamped to whatever constraints the current pass gives. Placement is handed
 * to AnimatedSizePlacementLambda along with both the raw and the clamped size. The transition
 * state and the size provider are held in mutable Compose state, so either can be replaced on the
 * live node.
 */
package unnamed

import androidx.compose.animation.n
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

class AnimatedSizeModifierNode(
    initialTransitionState: n,
    initialSizeProvider: () -> Unit,
) : Modifier.Node(), LayoutModifierNode {

    // Constraints recorded during the lookahead pass; the content is always measured with them.
    var lastConstraints: Constraints? = null

    val transitionState: MutableState<n> =
        mutableStateOf(initialTransitionState)

    val sizeProvider: MutableState<() -> Unit> =
        mutableStateOf(initialSizeProvider)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        if (isLookingAhead) {
            lastConstraints = constraints
        }
        // A lookahead measure must run before any other measure; until then lastConstraints is
        // null and the !! throws.
        val itemPlaceable: Placeable = measurable.measure(lastConstraints!!)
        val size = IntSize(itemPlaceable.width, itemPlaceable.height)
        // For example, content measured at 300x200 under a maximum of 250x250 reports 250x200,
        // while the placement lambda still receives 300x200.
        val constrainedSize = constraints.constrain(size)
        return layout(
            constrainedSize.width,
            constrainedSize.height,
            placementBlock = AnimatedSizePlacementLambda(
                this@AnimatedSizeModifierNode,
                itemPlaceable,
                size,
                constrainedSize,
                this
            )
        )
    }

}
