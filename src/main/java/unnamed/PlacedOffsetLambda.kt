/*
 * Placement block that places the captured placeable at the fixed x and y offsets in the given
 * scope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacedOffsetLambda(
    val x: Int,
    val y: Int,
    val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // place is a member of PlacementScope, so the call needs the scope as its receiver.
        with(scope) {
            placeable.place(
                x,
                y
            )
        }
    }
}
