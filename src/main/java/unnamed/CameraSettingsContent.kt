/*
 * Renders the camera settings dialog body: a rotation regulator, an optional snapshot-download
 * checkbox, VLC preferences for VLC playback, then Cancel and Apply buttons. Rotation and batch
 * choices are only written into the caller-owned rotationState and batchState. Nothing is applied
 * until OK, which passes both current values to onApply and then calls onCancel to close the
 * dialog. A regulator value matching no RotationAngle entry makes first throw.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.RotateLeft
import androidx.compose.material.icons.rounded.RotateRight
import androidx.compose.material.icons.rounded.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.Feature
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefGroup
import com.pelrafen.an4.ui.settings.PrefRegulator
import com.pelrafen.an4.ui.settings.PrefsVLC
import com.pelrafen.an4.utils.video.vlc.RotationAngle
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.players.Player

@Composable
fun ColumnScope.CameraSettingsContent(
    cameraState: CameraViewState,
    prefs: Prefs,
    onCancel: () -> Unit,
    onApply: (RotationAngle, Boolean) -> Unit,
    rotationState: MutableState<RotationAngle>,
    batchState: MutableState<Boolean>,
) {

    // Writes the new angle into the state; onApply reads it when OK is pressed.
    PrefRegulator(
        icon = Iconz.RotateRight,
        name = stringResource(R.string.image_rotation),
        fixSize = "${rotationState.value.value}",
        iconDown = Iconz.RotateLeft,
        iconUp = Iconz.RotateRight,
        onValueChange = { deg -> rotationState.value = RotationAngle.entries.first { it.value == deg } }
    )

    // The checkbox shows only when Snapshots is explicitly true, so a missing feature counts as
    // off, and playback uses MP4_WS.
    if(cameraState.features[Feature.Snapshots] == true && cameraState.playMethod == Player.Method.MP4_WS){
        // The checkbox starts from the stored preference, but batchState changes only when the
        // user toggles it. If the checkbox is hidden or untouched, onApply receives the caller's
        // initial value.
        val boolState = rememberBooleanSettingState(prefs.batchDownloadSnapshots)
        PrefCheckbox(
            icon = Iconz.Image,
            title = R.string.download_previews,
            state = boolState,
            onChange = { checked -> batchState.value = checked }
        )
    }

    if (cameraState.playMethod.isVlc())
        PrefGroup(title = R.string.vlcSettings) {
            PrefsVLC(prefs)
        }

    DialogButtons(
        okText = R.string.apply_settings,
        onCancel = onCancel,
        onOk = {
            onApply(rotationState.value, batchState.value)
            onCancel()
        }
    )
}
