/*
 * Wraps the detectors screen in a full-size pull-to-refresh box. The class only holds the model,
 * events state, selected alarm event, coroutine scope and sheet state, and passes them with the
 * view mode to DetectorsPullToRefreshContent. A pull gesture calls the model's refresh.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class DetectorsBoxContent(
    val model: DetectorsModel,
    val eventsState: EventsState,
    val state: MutableState<AlarmEvent?>,
    val scope: CoroutineScope,
    val sheetState: SheetState
) {

    @Composable
    operator fun BoxScope.invoke(viewMode: Int) {
        Modifier
            .fillMaxSize()
            .let {
                PullToRefreshBox(
                    modifier = it,
                    onRefresh = remember(model) { { model.refresh() } },
                    isRefreshing = model.events.isEmpty() && eventsState.loading is Loading.Progress,
                    content = {
                        DetectorsPullToRefreshContent(
                            viewMode,
                            eventsState,
                            model,
                            state,
                            scope,
                            sheetState
                        )
                    }
                )
            }
    }
}
