/*
 * Builds the camera settings dialog body: a lazily built, evenly spaced list of stream cards,
 * followed by dialog buttons whose cancel calls onDismiss. The list content is remembered per args
 * and onChosen, so it is rebuilt only when one of them changes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.camera.views.CameraSettingsState
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.SettingsDialogContent(
	args: CameraSettingsState,
	onChosen: (Int) -> Unit,
	onDismiss: () -> Unit
) {
	LazyColumn(
		verticalArrangement = Arrangement.spacedBy(Margin.m),
		content = remember(args, onChosen) { args.settingsListItemContent(onChosen) }
	)
	DialogButtons(onCancel = { onDismiss() })
}

/** One card per stream name, the current one in bold; a tap reports its index. */
fun CameraSettingsState.settingsListItemContent(onChosen: (Int) -> Unit): LazyListScope.() -> Unit = {
	itemsIndexed(streamNames) { index, name ->
		val weight = if (index == currentStreamIndex) FontWeight.Bold else FontWeight.Normal
		// For example, with three stream names and currentStreamIndex 1, only the second card is
		// bold; an index outside the list bolds none.
		Column { with(SettingsOptionCard(onChosen, index, name, weight)) { invoke() } }
	}
}
