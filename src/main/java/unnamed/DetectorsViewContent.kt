package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.event.EventDetailDialog
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope

/**
 * The events screen's content under its filter sheet: the model's events with pull to refresh;
 * an event put into the selection (a tile click) opens in the detail dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetectorsViewContent(
    detectorsModel: DetectorsModel,
    paddingValues: PaddingValues,
    prefs: Prefs,
    eventsState: EventsState,
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
) {
    val selected = remember { mutableStateOf<AlarmEvent?>(null) }
    EventDetailDialog(selected.value, detectorsModel.events) { selected.value = null }
    Box(Modifier.fillMaxSize().padding(paddingValues)) {
        with(DetectorsBoxContent(detectorsModel, eventsState, selected, scope, modalBottomSheetState)) {
            invoke(0)
        }
    }
}
