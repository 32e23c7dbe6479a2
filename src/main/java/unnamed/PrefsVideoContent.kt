/*
 * Composes the video section of a settings screen from Prefs. It shows an FPS checkbox and the
 * multicam preferences. A VLC settings group appears only when the stored play method name
 * resolves to MP4_HTTP.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.DynamicFeed
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefGroup
import com.pelrafen.an4.ui.settings.PrefsMulticam
import com.pelrafen.an4.ui.settings.PrefsVLC
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.players.Player

class PrefsVideoContent(
    private val prefs: Prefs,
) {

    @Composable
    operator fun ColumnScope.invoke(state: SnackbarHostState) {
        PrefCheckbox(
            icon = Iconz.DynamicFeed,
            title = R.string.show_fps,
            state = rememberBooleanSettingState(prefs.showFps),
            onChange = remember(prefs) { PrefSetterAction(prefs, 15) }
        )
        PrefsMulticam(prefs)
        // The name is read from prefs once, on first composition, and nothing here writes the
        // state. The check below therefore keeps using that first value for as long as this stays
        // composed.
        val playMethodName by remember {
            mutableStateOf(prefs.playMethodName)
        }
        // Any other method leaves the VLC group out entirely.
        if (Player.Method.byName(playMethodName) == Player.Method.MP4_HTTP) {
            PrefGroup(
                title = R.string.vlcSettings,
                content = { PrefsVLC(prefs) }
            )
        }
    }
}
