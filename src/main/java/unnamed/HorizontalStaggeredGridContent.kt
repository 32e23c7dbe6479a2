/*
 * Stores the arguments of a LazyHorizontalStaggeredGrid call and issues that call when invoked as
 * a parameterless composable. Items fill rows given by cells and scroll sideways, and content is
 * the builder that declares them.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * state is owned by the caller, so the scroll position lives there and survives replacing this
 * object.
 */
class HorizontalStaggeredGridContent(
    val cells: StaggeredGridCells,
    val modifier: Modifier,
    val state: LazyStaggeredGridState,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val verticalArrangement: Arrangement.Vertical,
    val horizontalItemSpacing: Dp,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val content: LazyStaggeredGridScope.() -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // cells goes to rows: in a horizontal grid the cells divide the height into rows.
        // verticalArrangement spaces those rows, and horizontalItemSpacing sets the gap between
        // items along each row.
        LazyHorizontalStaggeredGrid(
            rows = cells,
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalItemSpacing = horizontalItemSpacing,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }
}
