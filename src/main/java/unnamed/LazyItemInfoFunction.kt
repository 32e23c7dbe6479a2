/*
 * Wraps each LazyListItemInfo in a new ListItemInfoAdapter, as a reusable function object.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemInfo

public object LazyItemInfoFunction : Function1<LazyListItemInfo, ListItemInfoAdapter> {
    override operator fun invoke(p0: LazyListItemInfo): ListItemInfoAdapter = ListItemInfoAdapter(p0)
}
