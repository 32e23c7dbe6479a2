/*
 * Fills a column, such as a sheet body, with the events filter: a centred heading, the filter view
 * bound to the given EventsState, and a Done button. Each filter callback writes the user's choice
 * into a property of detectorsModel as it changes. The button appears only when the state reports
 * changes. It asks the model to refresh and hides sheetState inside coroutineScope, because hide
 * is a suspend call.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.events.EventsFilterView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.FilterSheetContent(
  events: EventsState,
  detectorsModel: DetectorsModel,
  coroutineScope: CoroutineScope,
  sheetState: SheetState,
) {
  // The heading is centred with ColumnScope.align, which is why the function is an extension on
  // ColumnScope.
  Text(
    modifier = Modifier.align(Alignment.CenterHorizontally),
    text = stringResource(R.string.filters),
    style = MaterialTheme.typography.headlineSmall
  )
  // The gap separates the heading from the filter view, which is capped at Size.h4 wide and
  // centred.
  Spacer(Modifier.size(Margin.s))
  //events filter
  EventsFilterView(
    modifier = Modifier
      .widthIn(max = Size.h4)
      .align(Alignment.CenterHorizontally)
      .padding(horizontal = Margin.s),
    state = events,
    onIntervalUpdated = { detectorsModel.filterInterval = it },
    // The filter reports a camera by its name; an empty name means every camera.
    onCameraUpdated = { name -> detectorsModel.cameraId = events.cameras.firstOrNull { it.name == name }?.id ?: "" },
    selectedTypeChanged = { detectorsModel.eventTypeId = it },
    onDetectorUpdated = { detectorsModel.detectorId = it },
  )
  // Done is offered only while events.hasChanges is true, so an unchanged filter shows no button.
  if (events.hasChanges) {
    Spacer(Modifier.size(Margin.spacing))
    // hide() suspends until the sheet has closed, so it is launched in the caller's scope rather
    // than run inside the click handler.
    Button(
      // Done applies the changed filters: the events load again and the sheet hides.
      onClick = { detectorsModel.refresh(); coroutineScope.launch { sheetState.hide() } },
      modifier = Modifier.align(Alignment.CenterHorizontally),
      shape = MaterialTheme.shapes.medium,
      content = {
        Text(
          text = stringResource(id = R.string.done),
        )
      }
    )
  }
  // This bottom gap is kept whether or not the button shows.
  Spacer(Modifier.size(Margin.spacing))
}
