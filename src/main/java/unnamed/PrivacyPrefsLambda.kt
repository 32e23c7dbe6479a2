/*
 * Shows the privacy settings section as a single fingerprint-login checkbox. Its state is
 * initialized from prefs.isFingerprintEnabled, and its changes go to PrefSetterAction.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs

class PrivacyPrefsLambda(private val prefs: Prefs) {
    @Composable
    operator fun invoke(scope: ColumnScope, snackbarHostState: SnackbarHostState) {
        PrefCheckbox(
            icon = Iconz.Fingerprint,
            title = R.string.fingerprint_login,
            state = rememberBooleanSettingState(prefs.isFingerprintEnabled),
            onChange = remember(prefs) { PrefSetterAction(prefs, 8) }
        )
    }
}
