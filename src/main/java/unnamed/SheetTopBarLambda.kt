/*
 * Fills the alerts screen's filter sheet column. The interval picker displays
 * eventsState.currentInterval, while every choice goes to alertsModel.filterInterval. Apply calls
 * refresh and then launches the sheet's hide in coroutineScope. The ColumnScope receiver is not
 * used, so the picker and the button simply stack in the caller's column.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.theme.Margin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The alerts screen's filter sheet: the time interval, and Apply, which reloads the alerts and
 * hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetTopBarLambda(
    private val eventsState: EventsState,
    private val alertsModel: AlertsModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Prev and next step from the interval eventsState currently shows, not from a value kept
        // here, so each tap moves one step from what is displayed.
        FilterTimeInterval(
            modifier = Modifier.fillMaxWidth().padding(Margin.m),
            filterInterval = eventsState.currentInterval,
            onSelect = { alertsModel.filterInterval = it },
            onPrev = { alertsModel.filterInterval = eventsState.currentInterval.prev() },
            onNext = { alertsModel.filterInterval = eventsState.currentInterval.next() },
        )
        // refresh runs before the hide is launched, so the reload has already started even if the
        // hide animation is later cancelled.
        Button(
            modifier = Modifier.fillMaxWidth().padding(Margin.m),
            onClick = {
                alertsModel.refresh()
                coroutineScope.launch { sheetState.hide() }
            },
        ) {
            Text(stringResource(R.string.apply))
        }
    }
}
