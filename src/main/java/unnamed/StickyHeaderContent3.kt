/*
 * Supplies a lazy-list item body that draws a sticky header view showing the stored header's name.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.ui.utils.events.StickyHeaderView

class StickyHeaderContent3(
    private val header: ListItem.Header<*>,
) {
    @Composable
    fun LazyItemScope.content() {
        StickyHeaderView(header.name)
    }
}
