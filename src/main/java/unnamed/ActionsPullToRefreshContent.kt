/*
 * Wraps the actions screen in a Material 3 pull-to-refresh container that fills the space inside
 * the given padding. The spinner shows while loading is in progress, and a pull starts a refresh
 * through the model. The list itself is drawn by a separate content lambda that receives the same
 * state, model and loading values.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.utils.Loading

class ActionsPullToRefreshContent(
    private val model: ActionsModel,
    private val state: ActionsState,
    private val loading: Loading
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The refresh callback is remembered per model, so recompositions with the same model
        // reuse one lambda instance.
        PullToRefreshBox(
            isRefreshing = loading is Loading.Progress,
            onRefresh = remember(model) { ActionsRefreshAction(model, 0) },
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            content = { ActionsContentLambda(state, model, loading, 0)(this) }
        )
    }
}
