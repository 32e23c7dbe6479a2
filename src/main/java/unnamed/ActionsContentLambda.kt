package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.actions.ActionGridItem
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.actions.StatusView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * Box content selected by [kind]. Kind 0 is the actions screen: first is ActionsState, second
 * ActionsModel, third Loading; the actions stand in a grid, with the loading status over it.
 */
class ActionsContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        when (kind) {
            0 -> {
                val state = first as ActionsState
                val model = second as ActionsModel
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(Size.lx),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(Margin.m),
                    verticalArrangement = Arrangement.spacedBy(Margin.s),
                    horizontalArrangement = Arrangement.spacedBy(Margin.s),
                ) {
                    items(state.actions.size, itemContent = { ActionGridItem(state.actions, model, state)(this, it) })
                }
                StatusView(third as Loading) {}
            }
        }
    }
}
