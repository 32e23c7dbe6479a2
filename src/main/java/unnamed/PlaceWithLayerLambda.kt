/*
 * Places the wrapped placeable at the origin in its own graphics layer, with modifier.N as the
 * layer block.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceWithLayerLambda(private val placeable: Placeable, private val modifier: androidx.compose.ui.graphics.b) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope: Placeable.PlacementScope) {
		with(scope) {
			placeable.placeWithLayer(0, 0, layerBlock = modifier.N)
		}
	}
}
