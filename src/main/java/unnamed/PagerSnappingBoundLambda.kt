/*
 * Wraps Compose's pager snapping-bound calculation as a reusable three-argument function. The
 * pager state, layout direction and snap threshold are fixed at construction. For each fling
 * velocity, with its lower and upper snap limits, it returns the offset the pager should settle
 * on.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.calculateFinalSnappingBound
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection

@OptIn(ExperimentalFoundationApi::class)
internal class PagerSnappingBoundLambda(
    private val pagerState: PagerState,
    private val layoutDirection: LayoutDirection,
    private val snapThreshold : Float
) : Function3<Float, Float, Float, Float> {
    override fun invoke(velocity: Float, lowerLimit: Float, upperLimit: Float) =
        calculateFinalSnappingBound(
            pagerState,
            layoutDirection,
            snapThreshold,
            velocity,
            lowerLimit,
            upperLimit
        )
}
