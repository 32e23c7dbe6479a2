/*
 * Builds the camera screen's overflow menu entries inside an OverflowMenuScope, deciding from
 * CameraViewState, TimelineState and CameraSettingsState2 which entries appear. Most clicks call
 * hideOverflowMenu first and then act: they copy text to the clipboard with a toast, call the
 * picture-in-picture callback, or raise a caller-owned flag. The MJPEG resolution entry is the
 * exception: it keeps its own dialog flag and composes the dialog here. The dialog passes the
 * chosen resolution to cameraModel.onResolutionChosen.
 */
package com.pelrafen.an4.ui.camera

import android.widget.Toast
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.CopyAll
import androidx.compose.material.icons.rounded.PhotoSizeSelectLarge
import androidx.compose.material.icons.rounded.PictureInPicture
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.MenuItem
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.titleResId
import com.pelrafen.an4.ui.utils.theme.Iconz

/**
 * Settings and play-method dialogs are opened by setting caller-owned flags after the menu closes.
 * The optional entries appear only when their data exists. Every entry shows its label (selected).
 */
@Composable
fun OverflowMenuScope.ToolbarMenuContent(
    cameraViewState: CameraViewState,
    timelineState: TimelineState,
    onPictureInPicture: () -> Unit,
    cameraSettingsState: CameraSettingsState2,
    cameraModel: CameraModel,
    changePlayMethod: MutableState<Boolean>,
    onOpenSettings: MutableState<Boolean>
) {
    // clipboard and context are captured by the click lambdas and listed as remember keys, so the
    // lambdas are rebuilt if either changes.
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current

    // The secondary label shows the title resource of the current play method, so it changes as
    // soon as the state's playMethod changes.
    MenuItem(
        imageVector = Iconz.PlayArrow,
        labelResId = R.string.play_method,
        selected = true,
        secondaryLabelResId = cameraViewState.playMethod.titleResId(),
        onClick = remember(this) {
            {
                hideOverflowMenu()
                changePlayMethod.value = true
            }
        }
    )

    // An empty urlToShare means nothing can be shared, so the entry is left out rather than
    // copying an empty string.
    if (cameraViewState.urlToShare.isNotEmpty()) {
        MenuItem(
            imageVector = Iconz.ContentCopy,
            labelResId = R.string.copy_video_url,
            selected = true,
            onClick = remember(this, clipboard, cameraViewState, context) {
                {
                    hideOverflowMenu()
                    // urlToShare is read when the entry is clicked, not when the lambda is built;
                    // a new cameraViewState instance also rebuilds the lambda because it is a
                    // remember key.
                    clipboard.setText(AnnotatedString(cameraViewState.urlToShare))
                    Toast.makeText(context, R.string.msg_url_was_copied, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    // A non-empty deep link is not enough: the entry also needs archive mode, so live viewing
    // never offers it. Without braces, only this MenuItem call is conditional.
    if (cameraViewState.deepLink.isNotEmpty() && timelineState.isArchive)
        MenuItem(
            imageVector = Iconz.CopyAll,
            labelResId = R.string.copy_deep_link,
            selected = true,
            onClick = remember(this, clipboard, cameraViewState, context) { {
                hideOverflowMenu()
                clipboard.setText(annotatedString = AnnotatedString(cameraViewState.deepLink))
                Toast.makeText(context, R.string.msg_deep_link_was_copied, Toast.LENGTH_SHORT).show()
            }}
        )

    MenuItem(
        imageVector = Iconz.PictureInPicture,
        labelResId = R.string.picture_in_picture,
        selected = true,
        onClick = remember(this, onPictureInPicture) {
            {
                hideOverflowMenu()
                onPictureInPicture()
            }
        }
    )

    // In archive mode with currentArchive null, stream is null; the safe calls then make the MJPEG
    // check false, and no resolution entry is shown.
    val stream = if (timelineState.isArchive) cameraSettingsState.currentArchive
    else cameraSettingsState.currentLive

    if (stream?.statistic?.getStreamTypeEnum() == Statistic.StreamType.MJPEG) {
        // The flag is remembered inside this branch. If the stream stops being MJPEG, it leaves
        // composition and the dialog starts closed when the entry returns.
        val openMjpegResolution = remember { mutableStateOf(false) }
        // Unlike the other entries, this click does not call hideOverflowMenu, because the dialog
        // it opens is composed within this menu content.
        MenuItem(
            imageVector = Iconz.PhotoSizeSelectLarge,
            labelResId = R.string.quality_resolution,
            selected = true,
            onClick = remember {
                { openMjpegResolution.value = true }
            }
        )
        if (openMjpegResolution.value)
            // The dialog starts at currentMjpegResolution. onSelect only forwards the value to
            // cameraModel and does not clear openMjpegResolution, so the dialog closes only
            // through onDismiss.
            ResolutionChooserDialog(
                selectedIndex = cameraSettingsState.currentMjpegResolution,
                onSelect = remember(cameraModel) {
                    { resolution: Int -> cameraModel.onResolutionChosen(resolution) }
                },
                onDismiss = remember {
                    { openMjpegResolution.value = false }
                }
            )
    }

    MenuItem(
        imageVector = Iconz.Settings,
        labelResId = R.string.settings,
        selected = true,
        onClick = remember(this) {
            {
                hideOverflowMenu()
                onOpenSettings.value = true
            }
        }
    )
}
