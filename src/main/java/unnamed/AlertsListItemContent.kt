/*
 * Draws one event from an alerts list as an EventItemView, wiring in the shared click callback and
 * the review flag, and placing the item left or right by its position.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.events.ListItem

class AlertsListItemContent(
    private val item: ListItem.Single,
    private val index: Int,
    private val appearance: Appearance,
    private val onClick: (Any?, Any?) -> Unit,
    private val isReviewShown: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Keyed on onClick and item, so the handler is rebuilt only when either changes.
        val onItemClick = remember(onClick, item) {
            AlertsListItemClickHandler(onClick, item, 0)
        }
        EventItemView(
            model = item.item,
            appearance = appearance,
            onItemClick = onItemClick,
            isLeft = index % 2 == 0,
            reviewSelected = isReviewShown
        )
    }
}
