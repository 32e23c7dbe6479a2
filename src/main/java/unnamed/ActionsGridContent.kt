/*
 * Shows the actions as a lazy grid whose column count follows the available width, then draws
 * overlays in the same box. An empty view appears when loading is idle and there are no actions,
 * and a no-connection view appears on error. A status view for running actions is always drawn.
 * Both the retry and the status view call model.refresh, so a failed or finished action reloads
 * through the same path.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.actions.ActionGridItem
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.actions.StatusView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.NoConnectionView
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import kotlin.math.roundToInt

@Composable
fun BoxWithConstraintsScope.ActionsGridContent(
    state: ActionsState,
    model: ActionsModel,
    loading: Loading
) {
    // Width over Size.h3, rounded and clamped to 1..5; for example, 400dp over a 120dp h3 gives
    // 3.33, which rounds to 3 columns, and a very wide screen still stops at 5.
    val columns = (this.maxWidth / Size.h3)
        .roundToInt()
        .coerceIn(1, 5)

    // One state is shared by the grid and the scrollbar modifier, so the scrollbar follows the
    // grid's scroll position and knows the column count.
    val gridState = rememberLazyGridState()

    // The content lambda is remembered on state and model, so it is rebuilt only when one of them
    // changes. Each cell reads state.actions by its index.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Margin.spacing, vertical = 0.dp)
            .verticalScrollbar(gridState, columns),
        state = gridState,
        contentPadding = PaddingValues(vertical = Margin.m),
        verticalArrangement = Arrangement.spacedBy(Margin.m),
        horizontalArrangement = Arrangement.spacedBy(Margin.m),
        content = remember(state, model) {
            { items(state.actions.size, itemContent = { ActionGridItem(state.actions, model, state)(this, it) }) }
        }
    )

    // Only an idle load with an empty list shows the empty view, and an Error shows the retry
    // view. Any other loading value shows neither, leaving just the grid.
    if (loading == Loading.Idle) {
        if (state.actions.isEmpty()) {
            EmptyView(
                vector = iconz.Bolt,
                message = stringResource(R.string.no_actions_available)
            )
        }
    } else if (loading is Loading.Error) {
        NoConnectionView(model::refresh)
    }

    // Drawn last in the box, so it sits above the grid and above either placeholder view.
    StatusView(state.executing, model::refresh)
}
