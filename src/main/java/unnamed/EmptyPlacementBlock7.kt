/*
 * A placement block that places nothing when a layout runs it.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

val EmptyPlacementBlock7: Function1<Placeable.PlacementScope, Unit> =
    { }
