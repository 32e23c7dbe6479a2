/*
 * Places four measured children at precomputed offsets inside a layout's placement scope, in a
 * fixed order.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementLambda3(
    val it: Placeable,
    val x: Int,
    val y: Int,
    val list2: Placeable,
    val x12: Int,
    val y12: Int,
    val list3: Placeable,
    val x13: Int,
    val y13: Int,
    val list4: Placeable,
    val x14: Int,
    val y14: Int
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(it: Placeable.PlacementScope) {
        with(it) {
            // placeRelative mirrors x in right-to-left layouts: in a 100 px parent, a 20 px child
            // at x 10 lands at x 70.
            this@PlacementLambda3.it.placeRelative(x, y)
            this@PlacementLambda3.list2.placeRelative(x12, y12)
            this@PlacementLambda3.list3.placeRelative(x13, y13)
            this@PlacementLambda3.list4.placeRelative(x14, y14)
        }
    }
}
