/*
 * Labels a lazy list item with its one-based position, so index 0 shows "1", with fixed padding
 * around the text.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object IndexedItemLabel {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) : Unit= Text(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        text = "${index + 1}"
    )
}
