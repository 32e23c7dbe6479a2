package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.alerts.AlertsListExpandable
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.Prefs

/**
 * The alerts screen's content under its bottom sheet: the model's alerts in active and closed
 * sections; a click on an alert puts it into [selection], which opens its detail dialog.
 */
class SheetContentLambda(
    private val simplePaddingValues: PaddingValues,
    private val prefs: Prefs,
    private val eventsState: EventsState,
    private val alertsModel: AlertsModel,
    private val selection: MutableState<AlarmEvent?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier.fillMaxSize().padding(simplePaddingValues)) {
            AlertsListExpandable(
                items = alertsModel.alerts,
                loading = eventsState.loading is Loading.Progress,
                appearance = eventsState.appearance,
                columns = 1,
                onAction = { _, event ->
                    selection.value = event
                    true
                },
            )
        }
    }
}
