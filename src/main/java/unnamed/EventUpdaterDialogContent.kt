/*
 * Draws a scrollable, width-capped settings screen for the event updater. It shows a card holding
 * the service start control, a start-on-boot checkbox, and filter rows for the receiving method,
 * cameras and event types, plus a polling interval row only when the method is HTTP. Every
 * displayed value is read from the EventUpdaterState snapshot, and every user change goes back
 * through an EventUpdaterModel setter rather than being kept locally. Every filter row receives
 * !enabled as isDialog, so the started state of the service decides that flag for all of them.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.Downloading
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Timelapse
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.events_updater.EventUpdaterModel
import com.pelrafen.an4.ui.events_updater.EventUpdaterState
import com.pelrafen.an4.ui.main.DividerWithText
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.events.FilterDialogMutliselectList
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.verticalScrollbar
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.pelrafen.an4.utils.periodic_updater.EventsReceiver

/**
 * The context is used only for its resources when translating event-type labels. The enabled flag
 * feeds both the card and every isDialog argument.
 */
class EventUpdaterDialogContent(
    private val model: EventUpdaterModel,
    private val state: EventUpdaterState,
    private val enabled: Boolean,
    private val intervalOptions: Array<String>,
    private val starter: EventUpdaterService.Starter,
    private val context: Context
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // paddingValues from the caller goes on this outer Box. TopCenter keeps the width-capped
        // column centred horizontally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            contentAlignment = Alignment.TopCenter
        ) {
            // The same scroll state drives both verticalScroll and verticalScrollbar, so the
            // scrollbar follows the real scroll position.
            val scroll = rememberScrollState()

            Column(
                modifier = Modifier
                    .widthIn(max = Size.H3)
                    .padding(horizontal = Margin.spacing)
                    .verticalScroll(scroll)
                    .verticalScrollbar(scroll),
                verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.elevatedCardColors()
                ) {
                    // A new EventUpdaterCardContent is built on each composition and invoked with
                    // the Card's ColumnScope receiver passed explicitly as this.
                    EventUpdaterCardContent(
                        starter = starter,
                        isServiceStarted = enabled
                    )(this)
                }

                // Tapping anywhere on the row negates the current state value. The checkbox
                // reaches the same setter, so both paths stay consistent.
                Row(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .clickable(onClick = {
                            model.setStartOnBoot(!state.startOnBoot)
                        }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // checked comes only from state, so the box changes only once the model
                    // publishes a new startOnBoot.
                    Checkbox(
                        checked = state.startOnBoot,
                        onCheckedChange = model::setStartOnBoot
                    )
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = stringResource(id = R.string.start_on_boot))
                        // The hint text is shown only while start-on-boot is turned on.
                        if (state.startOnBoot) {
                            Text(
                                text = stringResource(id = R.string.start_on_boot_hint),
                                modifier = Modifier,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }


                DividerWithText(textRes = R.string.settings)

                // The values are enum names in entries order. That order lets the picked index map
                // straight back through entries[index], and currentValue matches one of these
                // names.
                FilterDialogList(
                    image = iconz.Downloading,
                    name = R.string.events_receiving_method,
                    currentValue = state.method.name,
                    values = EventsReceiver.Method.entries.map { it.name },
                    onSelect = { index -> model.setMethod(EventsReceiver.Method.entries[index]) },
                    isDialog = !enabled,
                )

                // An empty selection is labelled as all cameras with the total count. Otherwise
                // the label shows selected over total; for example, 2 chosen of 5 gives "2 / 5".
                val cameraFilterValue = if (state.selectedCameraIds.isEmpty())
                    "${stringResource(R.string.all_cameras)} (${state.cameras.size})"
                else "${state.selectedCameraIds.size} / ${state.cameras.size}"
                FilterDialogMutliselectList(
                    image = iconz.Videocam,
                    name = R.string.cameras,
                    subtitle = cameraFilterValue,
                    values = state.cameras.map { it.name },
                    isSelected = { index -> state.cameras[index].id in state.selectedCameraIds },
                    onSelect = { index, checked ->
                        model.setFilterByCamera(state.cameras[index].id, checked)
                    },
                    isDialog = !enabled,
                )

                // Same labelling as cameras: with 7 types and none chosen, the label reads the
                // all-types text followed by "(7)".
                val typesFilterValue = if (state.selectedTypes.isEmpty())
                    "${stringResource(R.string.all_types)} (${state.types.size})"
                else "${state.selectedTypes.size} / ${state.types.size}"
                FilterDialogMutliselectList(
                    image = iconz.Notifications,
                    name = R.string.event_filter_type,
                    subtitle = typesFilterValue,
                    values = state.types.map {
                        // Every label is translated with ServerKind.AxxonNext, whatever server the
                        // types came from.
                        StringUtils
                            .translateAlarmEventType(ServerKind.AxxonNext, it, context.resources)
                    },
                    isSelected = { index -> state.types[index] in state.selectedTypes },
                    onSelect = { index, checked ->
                        model.setFilterByType(state.types[index], checked)
                    },
                    isDialog = !enabled,
                )

                // The interval picker and its warning are composed only for the HTTP method; any
                // other method hides them.
                if (state.method == EventsReceiver.Method.HTTP) {
                    // currentIntervalIndex must be a valid index into intervalOptions, or the
                    // lookup throws. The selected index goes straight to setFilterByInterval.
                    FilterDialogList(
                        image = iconz.Timelapse,
                        name = R.string.event_filter_time_interval,
                        currentValue = intervalOptions[state.currentIntervalIndex],
                        values = intervalOptions.toList(),
                        onSelect = model::setFilterByInterval,
                        isDialog = !enabled,
                    )
                    // The warning shows for the first two options only: index 0 or 1 shows it, and
                    // index 2 does not.
                    if (state.currentIntervalIndex < 2) {
                        Text(
                            text = stringResource(id = R.string.events_update_interval_warning),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }


                // This zero-size trailing child still receives a spacedBy gap, which adds
                // Margin.spacing below the last row.
                Spacer(modifier = Modifier)
            }
        }
    }

}
