/*
 * Presents a Compose lazy list item as Snapper item info, reading index, offset and size live from
 * the wrapped item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

internal class LazyListSnapperItemInfo(
    val lazyListItem: LazyListItemInfo,
) : SnapperLayoutItemInfo() {
    override val index: Int
        get() = lazyListItem.index
    override val offset: Int
        get() = lazyListItem.offset
    override val size: Int
        get() = lazyListItem.size
}
