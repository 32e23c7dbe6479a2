/*
 * Composable box content that lays out the model's camera items in a vertical lazy grid with a
 * fixed number of columns and a scrollbar. One grid state is remembered across recompositions and
 * shared by the scrollbar, the visible-item query and the grid content, so all three follow the
 * same scroll position.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.multicam.completelyVisibleItems
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.theme.Margin

internal class MulticamGridContent(
    private val model: MulticamModel,
    private val state: MulticamState,
) : @Composable BoxScope.(columns: Int) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope, columns: Int) {
        val gridState: LazyGridState = rememberLazyGridState()
        // rememberUpdatedState hands back the latest list here, so items follow whatever the model
        // currently exposes.
        val items = rememberUpdatedState(model.cameraItems).value
        val visibleItems = gridState.completelyVisibleItems()

        val modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Margin.t)
            .verticalScrollbar(gridState, columns)
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier,
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(Margin.ms),
            horizontalArrangement = Arrangement.spacedBy(Margin.ms),
            content = remember(items, visibleItems, state, gridState, model) {
                // The content lambda is rebuilt only when one of the five keys changes, so
                // scrolling that alters the visible items also rebuilds it.
                FaceSearchAction(items, visibleItems, state, gridState, model)
            },
        )
    }
}
