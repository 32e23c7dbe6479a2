package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Placeable

/**
 * Places [placeable] at the origin. The value of [offsetState] is used as its z-index,
 * raised by 5 when [yEqualsX] is set.
 */
class OffsetPlacementLambda(
    private val offsetState: MutableIntState,
    private val yEqualsX: Boolean,
    private val placeable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * The state value is read during placement, so a change to it re-places the child without
     * measuring it again.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val offset = offsetState.value.toFloat()
        // For example, a state of 2 gives a z-index of 7 with yEqualsX set and 2 without it.
        val padding = if (yEqualsX) 5f else 0f
        val targetY = offset + padding

        with(placementScope) {
            placeable.place(0, 0, targetY)
        }
    }
}
