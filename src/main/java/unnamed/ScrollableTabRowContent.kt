/*
 * Lays out a horizontally scrollable, clipped tab row through SubcomposeLayout and leaves all
 * measuring to a TabRowMeasurePolicy. One TabIndicatorState, built from the scroll state and a
 * composition-bound coroutine scope, is shared with that policy.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun ScrollableTabRowContent(
    scrollState: ScrollState,
    widthFraction: Float,
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit,
    contentBuilder: @Composable (Any?) -> Unit,
    selectedIndex: Int
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on both arguments, so a new scroll state or scope replaces the indicator state instead
    // of reusing one bound to old objects.
    val tabIndicatorState = remember(scrollState, coroutineScope) {
        TabIndicatorState(scrollState, coroutineScope)
    }
    val layoutModifier = Modifier
        .fillMaxWidth()
        .wrapContentSize(Alignment.CenterStart)
        .horizontalScroll(scrollState)
        .selectableGroup()
        .clipToBounds()

    // Keyed on every value the policy captures, so a change in selected index or in any content
    // lambda builds a fresh policy rather than measuring with stale inputs.
    val measurePolicy = remember(
        widthFraction, startContent, endContent, contentBuilder, tabIndicatorState,
        selectedIndex
    ) {
        TabRowMeasurePolicy(
            widthFraction,
            startContent,
            endContent,
            tabIndicatorState,
            selectedIndex,
            contentBuilder
        )
    }

    SubcomposeLayout(
        modifier = layoutModifier,
        measurePolicy = measurePolicy
    )
}
