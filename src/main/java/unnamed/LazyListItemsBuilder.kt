/*
 * Turns a flat ListItem list into lazy-list content. Headers become sticky headers; single events
 * and event rows become ordinary items that share the appearance, content callback and the
 * highlighted and compact flags.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.events.ListItem

class LazyListItemsBuilder(
    private val items: List<ListItem<*>>,
    private val appearance: Appearance,
    private val content: Function2<*, *, *>,
    private val highlighted: Boolean,
    private val compact: Boolean,
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyScope: LazyListScope) {
        // i counts every entry, headers included, and only single items receive it.
        for ((i, item) in items.withIndex()) {

            // Header keys come from the name, so header names must be distinct, since lazy-list
            // keys must be unique. Single and row items have no key and are tracked by position.
            // Other ListItem kinds produce nothing.
            when (item) {
                is ListItem.Header -> lazyScope.stickyHeader(
                    key = "stickyHeader${item.name}",
                    content = { StickyHeaderContent2(item) },
                )
                is ListItem.Single -> lazyScope.item(
                    content = { EventListItemContent(item, i, appearance, content, highlighted, compact) },
                )
                is ListItem.Row -> lazyScope.item(
                    content = { RowEventsItemContent(item, appearance, content, highlighted, compact) },
                )
                else -> {}
            }
        }
    }
}
