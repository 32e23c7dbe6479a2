/*
 * Lays out the entries of a list row side by side, each one in its own equal-width box with a
 * Margin.m gap between them. Boxes are created for every entry, including null ones, so the cells
 * keep the same widths across rows. The click callback and both review flags are passed unchanged
 * to each EventItemView.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.event.EventItemView
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.theme.Margin

class RowEventsItemContent(
    private val row: ListItem.Row,
    private val appearance: Appearance,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val isReviewShown: Boolean,
    private val reviewSelected: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
            verticalAlignment = Alignment.Top
        ) {
            // Each entry gets a box even when null: three entries with one null still give three
            // equal thirds.
            row.items.forEach { model ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null entry leaves its box empty, holding the slot.
                    model?.let { model ->
                        EventItemView(
                            model = model,
                            appearance = appearance,
                            onItemClick = onItemClick,
                            isReviewShown = isReviewShown,
                            reviewSelected = reviewSelected
                        )
                    }
                }
            }
        }
    }
}
