/*
 * Placement block that places the wrapped Placeable at offset (0, 0), mirrored in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

class PlaceRelativeBlock(val placeable: Placeable) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}
