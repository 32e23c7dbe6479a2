package unnamed

import androidx.compose.ui.layout.Placeable

/** Places the item at the origin. */
class PlaceSingleLambda(
	val snapshot: Placeable,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(p1: Placeable.PlacementScope) {
		val elementAt = snapshot
		// place() ignores layout direction, so the item is not mirrored in RTL.
		p1.place(elementAt, 0, 0)
	}
}
