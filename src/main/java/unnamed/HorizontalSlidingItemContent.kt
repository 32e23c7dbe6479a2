/*
 * Item content for a lazy list: each index renders as a clickable box holding the text "Item n"
 * with 8dp padding, so index 3 shows "Item 3" at the box's top start.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HorizontalSlidingItemContent {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Box(
            modifier = Modifier.clickable {},
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Item $index",
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}
