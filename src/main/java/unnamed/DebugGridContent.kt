/*
 * Shows debug information as a lazy grid of two fixed columns that fills the available space, with
 * horizontal padding and a vertical scrollbar. The grid and the scrollbar share one grid state
 * created in Content, so the scrollbar follows the grid's scroll position. The grid has exactly
 * ten cells, and each is drawn by DebugStateItem from the same debugState and the cell's index, 0
 * through 9.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.debug.DebugState
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.verticalScrollbar

// Сетка отладочной информации в два столбца внутри AnimatedVisibility
class DebugGridContent(
    val debugState: DebugState,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Remembered across recompositions, so the scroll position survives; the same object is
        // given to both verticalScrollbar and the grid.
        val state = rememberLazyGridState()
        // The content lambda is remembered with debugState as its key, so a new item block is
        // built only when a different DebugState instance arrives.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Margin.t)
                .verticalScrollbar(state, 2),
            state = state,
            verticalArrangement = Arrangement.spacedBy(Margin.ms),
            horizontalArrangement = Arrangement.spacedBy(Margin.ms),
            content = remember(debugState) { { items(10) { index -> DebugStateItem(debugState, index) } } },
        )
    }
}
