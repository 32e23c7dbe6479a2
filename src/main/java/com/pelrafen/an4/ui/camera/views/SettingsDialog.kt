/*
 * Shows a settings dialog whose title depends on which kind of list the state describes, and fills
 * it with SettingsDialogContent built from the same state.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import unnamed.SettingsDialogContent
import com.pelrafen.an4.ui.utils.Dialog1

@Composable
fun SettingsDialog(
    state: CameraSettingsState,
    onChosen: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // With no else branch, this when must cover every situation, so a new situation needs a title
    // here.
    @StringRes
    val titleStr = when (state.situation) {
        CameraSettingsSituation.MJPEG_RESOLUTIONS -> R.string.quality_resolution
        CameraSettingsSituation.LIVE_H264 -> R.string.live_streams
        CameraSettingsSituation.ARCHIVE_STREAMS -> R.string.archives
        CameraSettingsSituation.HIDE -> R.string.empty
    }
    // The dialog frame and its content both receive onDismiss.
    Dialog1(onDismiss = onDismiss, title = stringResource(titleStr)) {
        SettingsDialogContent(args = state, onChosen = onChosen, onDismiss = onDismiss)
    }
}
