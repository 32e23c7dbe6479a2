/*
 * Places the items of a lazy list. Every measured item is placed except the pinned one, which is
 * placed last so it draws above the rest. The invalidator is then attached to the current scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.ui.layout.Placeable

class PlaceItemsBlock(
    private val items: List<LazyListMeasuredItem>,
    private val pinnedItem: LazyListMeasuredItem?,
    private val reverseLayout: Boolean,
    private val invalidationState: ObservableScopeInvalidator
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(
        scope: Placeable.PlacementScope,
    ) {
        items.forEach {
            // Skipping the pinned item here keeps it from being placed twice.
            if (it != pinnedItem) {
                it.place(scope, reverseLayout)
            }
        }
        // if having pinned item we have to place it after all others
        pinnedItem?.place(scope, reverseLayout)
        invalidationState.attachToScope()
    }
}
