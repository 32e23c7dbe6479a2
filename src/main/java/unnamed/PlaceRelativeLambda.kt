/*
 * Places the wrapped placeable at the origin, mirrored by placeRelative for right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceRelativeLambda(val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope: Placeable.PlacementScope) {
		with(scope) {
			placeable.placeRelative(0, 0)
		}
	}
}
