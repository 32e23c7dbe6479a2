/*
 * Places each measured grid item in list order, then attaches an invalidator for scopeState to the
 * current observation scope so later writes to that state invalidate this placement.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach

internal class LazyGridPlacement(
    private val placeables: ArrayList<LazyGridMeasuredItem>,
    private val scopeState: MutableState<Unit>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(p1: Placeable.PlacementScope) {
        placeables.fastForEach {
            it.place(p1)
        }
        ObservableScopeInvalidator(scopeState).attachToScope()
    }

}
