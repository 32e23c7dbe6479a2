/*
 * Composes a horizontally scrolling tab row whose measuring and placement are handled by
 * ScrollableTabRowMeasurePolicy inside a SubcomposeLayout, which receives the tab, indicator and
 * layout slots, the selected index and a shared TabRowState.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

@Composable()
fun `ScrollableTabRowContent3`(edgeOffset: Dp, tabs: @Composable() () -> Unit, indicator: @Composable() () -> Unit, selectedIndex: Int, tabLayout: @Composable() (Any?) -> Unit) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when the remembered scroll state or coroutine scope instance changes, so the
    // policy keeps one state object across recompositions.
    val state = remember(scrollState, coroutineScope) { TabRowState(scrollState, coroutineScope) }
    // Fills the width, keeps narrower content at the centre-start, scrolls horizontally and clips
    // whatever lies past the bounds.
    val modifier = Modifier.fillMaxWidth()
        .wrapContentSize(Alignment.CenterStart)
        .horizontalScroll(scrollState)
        .selectableGroup()
        .clipToBounds()
    SubcomposeLayout(modifier, ScrollableTabRowMeasurePolicy(edgeOffset, tabs, indicator, state, selectedIndex, tabLayout))
}
