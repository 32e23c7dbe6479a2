/*
 * Adds two connection settings to a column: a text field for the cloud server URL and a checkbox
 * for automatic HTTP-to-HTTPS redirects. Each control shows a remembered state built from the
 * current preference value and writes changes through PrefSetterAction with its own selector
 * number.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.rounded.Link
import androidx.compose.material.icons.rounded.MoveDown
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefInput
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.settings.rememberStringSettingState
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs

@Composable
fun ColumnScope.PrefsConnectionContent(prefs : Prefs, snackbarHostState : SnackbarHostState) {
    // The Uri keyboard type shows a keyboard suited to typing addresses.
    PrefInput(
        icon = Iconz.Link,
        title = stringResource(R.string.title_cloud_server_url),
        state = rememberStringSettingState(prefs.cloudUrl),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
        onValueChange = remember(prefs) { PrefSetterAction(prefs,  1) }
    )
    // Each setter is remembered per prefs instance, so recomposition reuses the same callback.
    PrefCheckbox(
        icon = Iconz.MoveDown,
        title = R.string.allow_redirects,
        state = rememberBooleanSettingState(prefs.isAutoRedirectHttpToHttps),
        onChange = remember(prefs) { PrefSetterAction(prefs, 2) }
    )
}
