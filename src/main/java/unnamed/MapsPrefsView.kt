/*
 * Adds the map preferences to a column: a single-choice list that picks the map source from a
 * string-array resource, and a checkbox that toggles live video on the map. Each control reads its
 * value through a remembered setting state and writes changes through a PrefSetterAction. Because
 * that action is wrapped in remember(prefs), the same object is reused across recompositions until
 * prefs changes.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefItemsList
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.settings.rememberIntSettingState
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs

@Composable
fun ColumnScope.MapsPrefsView(
	prefs: Prefs,
	state: SnackbarHostState,
	){
		// The stored index doubles as the list position, so summary turns the saved index directly
		// into its label.
		val mapSources = stringArrayResource(R.array.map_sources).toList()
	PrefItemsList(
		icon = Iconz.Map, title = stringResource(R.string.maps_source), summary = { mapSources[it] },
		items = mapSources, state = rememberIntSettingState(prefs.mapSourceIndex),
		onChange = remember(prefs) { PrefSetterAction(prefs, 5) },
	)
	PrefCheckbox(
		icon = Iconz.Image, title = R.string.show_live_video_on_map,
		state = rememberBooleanSettingState(prefs.showVideoOnMap),
		onChange = remember(prefs) { PrefSetterAction(prefs, 6) },
	)
}
