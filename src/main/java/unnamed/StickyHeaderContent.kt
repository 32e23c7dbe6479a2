/*
 * Composable content for a lazy list's sticky header slot, drawing the header view with the given
 * header item's name.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.events.StickyHeaderView

@Suppress("FunctionName")
class StickyHeaderContent(private val header: ListItem.Header<*>) {

    @Composable
    operator fun LazyItemScope.invoke() {
        StickyHeaderView(header.name)
    }
}
