/*
 * Holds everything needed to fill a lazy list. When invoked on a LazyListScope, it adds itemCount
 * items whose content is a TableViewItemContent built from the stored callbacks, selection index,
 * stamp and rect map. The stateMap is passed on by reference, so it stays shared with whoever
 * built this object.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect

@Suppress("FunctionName")
class LazyColumnContent (
    val itemCount: Int,
    private val topContent: (@JvmSuppressWildcards Int, @JvmSuppressWildcards ((Rect) -> Unit), @JvmSuppressWildcards Boolean) -> Unit,
    private val itemContent: (@JvmSuppressWildcards Int, @JvmSuppressWildcards ((Rect) -> Unit), @JvmSuppressWildcards Boolean) -> Unit,
    private val keyFactory: (@JvmSuppressWildcards Int) -> Any,
    private val bottomContent: (@JvmSuppressWildcards Int, @JvmSuppressWildcards ((Rect) -> Unit), @JvmSuppressWildcards Boolean) -> Unit,
    @JvmSuppressWildcards val selectedIndex: Int,
    @JvmSuppressWildcards val stamp: Long,
    private val overlay: (@JvmSuppressWildcards Int, @JvmSuppressWildcards Rect) -> Unit,
    private val stateMap: SnapshotStateMap<Int, Rect>,
    private val rowContent: (
        index: @JvmSuppressWildcards Int,
        state: @JvmSuppressWildcards ((Rect) -> Unit),
        selected: @JvmSuppressWildcards Boolean,
        isActive: @JvmSuppressWildcards Boolean
    ) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // No key is given to items, so the list identifies entries by position, and a count of
        // zero adds nothing; each call also builds a fresh TableViewItemContent.
        scope.items(
            count = itemCount,
            itemContent = TableViewItemContent(
                topContent = topContent,
                itemContent = itemContent,
                keyFactory = keyFactory,
                bottomContent = bottomContent,
                selectedIndex = selectedIndex,
                stamp = stamp,
                overlay = overlay,
                stateMap = stateMap,
                rowContent = rowContent
            )
        )
    }
}
