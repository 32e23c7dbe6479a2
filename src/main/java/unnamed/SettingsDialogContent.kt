package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.ui.camera.views.CameraSettingsState
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.SettingsDialogContent(
	settings: CameraSettingsState,
	onSettingChanged: (Int) -> Unit,
	onDismiss: () -> Unit
) {
	LazyColumn(
		verticalArrangement = Arrangement.spacedBy(Margin.m),
		content = remember(settings, onSettingChanged) { settings.settingsListItemContent(onSettingChanged) }
	)
	// The buttons follow the list in the enclosing column.
	DialogButtons(onDismiss = { onDismiss() })
}
