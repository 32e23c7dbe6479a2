/*
 * Items share the top-left corner and are placed in list order, so later ones draw above earlier
 * ones; an empty list places nothing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

/** Places every item at the origin. */
class PlaceAllLambda2(
	val snapshot: List<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(p1: Placeable.PlacementScope) {
		var elementAt = 0
		val size = snapshot.size
		while (elementAt < size) {
			val item = snapshot.get(elementAt)
			p1.place(item, 0, 0)
			elementAt = elementAt + 1
		}
	}
}
