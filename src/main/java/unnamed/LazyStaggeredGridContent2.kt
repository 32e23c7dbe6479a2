/*
 * Composable that forwards all of its parameters, unchanged, to LazyStaggeredGrid; it adds no
 * state or logic of its own, and the slots provider, spacings and content lambda pass straight
 * through.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyStaggeredGridContent2(
    state: LazyStaggeredGridState,
    orientation: Orientation,
    slotsProvider: LazyGridStaggeredGridSlotsProvider,
    modifier: Modifier,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: LazyStaggeredGridScope.() -> Unit,
) {

    // The call is positional, so argument order must match LazyStaggeredGrid's parameter list;
    // swapping the two Dp spacings or the two Boolean flags would still compile but lay out or
    // scroll differently.
    LazyStaggeredGrid(
        state,
        orientation,
        slotsProvider,
        modifier,
        contentPadding,
        reverseLayout,
        flingBehavior,
        userScrollEnabled,
        horizontalSpacing,
        verticalSpacing,
        content
    )
}
