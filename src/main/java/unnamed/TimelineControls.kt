/*
 * Lays out the timeline's controls as one composable object whose invoke reads TimelineState, the
 * passed flags and three state holders on every recomposition. Most children are emitted as
 * siblings tagged with layoutId strings, so their placement is left to whatever layout calls
 * invoke. Each control's enabled flag is a boolean mix of archive, preview, expanded and export
 * mode. Clicks go to TimelineInteraction or to ruler.zoom, and the ruler's Android view is hosted
 * only for an expanded archive.
 */
package unnamed

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.FastForward
import androidx.compose.material.icons.rounded.FastRewind
import androidx.compose.material.icons.rounded.FirstPage
import androidx.compose.material.icons.rounded.Forward10
import androidx.compose.material.icons.rounded.LastPage
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PhotoCamera
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material.icons.rounded.Replay10
import androidx.compose.material.icons.rounded.SkipNext
import androidx.compose.material.icons.rounded.SkipPrevious
import androidx.compose.material.icons.rounded.Subtitles
import androidx.compose.material.icons.rounded.SubtitlesOff
import androidx.compose.material.icons.rounded.VolumeMute
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.material.icons.rounded.ZoomIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.viewinterop.AndroidView

import com.pelrafen.an4.ui.camera.CameraFeatureState
import com.pelrafen.an4.ui.camera.TimelineInteraction
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.ArchiveStatus
import com.pelrafen.an4.ui.camera.views.ButtonsRegulator
import com.pelrafen.an4.ui.camera.views.ExportStart
import com.pelrafen.an4.ui.camera.views.PlaybackIndicator
import com.pelrafen.an4.ui.camera.views.RoundButton
import com.pelrafen.an4.ui.camera.views.Ruler
import com.pelrafen.an4.ui.camera.views.Times
import com.pelrafen.an4.ui.camera.views.buttonSize
import com.pelrafen.an4.ui.camera.views.dateFormat
import com.pelrafen.an4.ui.camera.views.timeFormat
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

import java.util.Date

class TimelineControls(
  private val state: TimelineState,
  private val isPreview: Boolean,
  private val isExpanded: Boolean,
  private val isExportMode: Boolean,
  private val interaction: TimelineInteraction,
  private val ruler: Ruler,
  private val onTimeClick: () -> Unit,
  private val rangeState: MutableState<Boolean>,
  private val rangeEndState: MutableState<Boolean>,
  private val timeState: MutableLongState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Preview turns this off, but several controls below test state.isArchive directly and so
    // ignore isPreview.
    val isArchive = state.isArchive && !isPreview
    Box(
      modifier = Modifier.size(Size.m).layoutId("btn_play"),
    ) {
      // Enabled for a live timeline in any layout, but for an archive only when expanded:
      // isArchive true with isExpanded false gives false. The click branches on isPlaying read at
      // click time, so one button both starts and stops.
      RoundButton(
        icon = if (state.isPlaying) Iconz.Pause else Iconz.PlayArrow,
        background = MaterialTheme.colorScheme.primary,
        tint = MaterialTheme.colorScheme.onPrimary,
        modifier = Modifier.fillMaxSize(),
        enabled = !state.isArchive || isExpanded,
        action = { if (state.isPlaying) interaction.stopPlayback() else interaction.startPlayback() },
      ) {
        PlaybackIndicator(state)
      }
    }

    // Archive status shows only in the collapsed layout and gives way to the full controls once
    // expanded.
    AnimatedVisibility(
      visible = isExpanded.not(),
      modifier = Modifier.layoutId("archive_status"),
    ) {
      ArchiveStatus(state)
    }

    // Stepping needs a non-preview archive in the expanded layout and is cut off while export mode
    // is on.
    RoundButton(
      icon = Iconz.Forward10,
      modifier = Modifier.size(buttonSize).layoutId("btn_step_f"),
      enabled = isArchive && !isExportMode && isExpanded,
      action = interaction::stepForward,
    )
    RoundButton(
      icon = Iconz.Replay10,
      modifier = Modifier.size(buttonSize).layoutId("btn_step_b"),
      enabled = isArchive && !isExportMode && isExpanded,
      action = interaction::stepBackward,
    )

    // Unlike the step buttons, interval jumps stay usable during export mode.
    RoundButton(
      icon = Iconz.SkipPrevious,
      modifier = Modifier.size(buttonSize).layoutId("btn_interval_p"),
      enabled = isArchive && isExpanded,
      action = interaction::intervalPrev,
    )
    RoundButton(
      icon = Iconz.SkipNext,
      modifier = Modifier.size(buttonSize).layoutId("btn_interval_f"),
      enabled = isArchive && isExpanded,
      action = interaction::intervalNext,
    )

    // These two range buttons only work inside export mode, and they test state.isArchive, so a
    // preview does not disable them.
    RoundButton(
      modifier = Modifier.size(buttonSize).layoutId("btn_export_to"),
      icon = Iconz.LastPage,
      tint = MaterialTheme.colorScheme.primary,
      enabled = isExportMode && state.isArchive && isExpanded,
      action = TimelineActionCallback(interaction, 0),
    )

    RoundButton(
      modifier = Modifier.size(buttonSize).layoutId("btn_export_from"),
      icon = Iconz.FirstPage,
      tint = MaterialTheme.colorScheme.primary,
      enabled = isExportMode && state.isArchive && isExpanded,
      action = TimelineActionCallback(interaction, 1),
    )

    Row(
      modifier = Modifier.layoutId("sound_buttons"),
      horizontalArrangement = Arrangement.spacedBy(Margin.m),
      verticalAlignment = Alignment.Top,
    ) {
      // HIDDEN only disables the button, it still takes its place in the row; export mode disables
      // it too.
      RoundButton(
        icon = if (state.speaker == CameraFeatureState.ENABLED) Iconz.VolumeUp
        else Iconz.VolumeMute,
        modifier = Modifier.size(buttonSize),
        enabled = !isExportMode && state.speaker != CameraFeatureState.HIDDEN,
        action = interaction::toggleSpeaker,
      )

      // The icon is SubtitlesOff while subtitles are ENABLED and Subtitles otherwise.
      RoundButton(
        icon = if (state.subtitles == CameraFeatureState.ENABLED) Iconz.SubtitlesOff
        else Iconz.Subtitles,
        modifier = Modifier.size(buttonSize),
        enabled = !isExportMode && state.subtitles != CameraFeatureState.HIDDEN,
        action = interaction::toggleSubtitles,
      )
    }

    // Speed control needs at least one of canArchiveFast or canArchiveRewind; with both false it
    // is disabled even in an expanded archive.
    ButtonsRegulator(
      Modifier.layoutId("speed"),
      Iconz.FastRewind,
      Iconz.FastForward,
      interaction::onSpeedChange,
      isArchive && !isExportMode
          && (state.canArchiveFast || state.canArchiveRewind) && isExpanded,
    ) {
      // The speed's label, as PlayingSpeed gives it.
      SpeedLabel(state)
    }

    // The two range flags are read here, so flipping either one recomposes the zoom regulator.
    ButtonsRegulator(
      Modifier.layoutId("zoom"),
      Iconz.Remove,
      Iconz.Add,
      ruler::zoom,
      isArchive && isExpanded,
      rangeState.value,
      rangeEndState.value,
    ) {
      Icon(imageVector = Iconz.ZoomIn, contentDescription = null)
    }

    // exports
    RoundButton(
      icon = Iconz.Download,
      modifier = Modifier.size(buttonSize).layoutId("btn_export_video"),
      enabled = isArchive && !isExportMode && state.canExportVideo
          && isExpanded,
      action = TimelineActionCallback(interaction, 4),
    )
    // Both export buttons need the matching capability flag, a non-preview expanded archive and
    // export mode off.
    RoundButton(
      icon = Iconz.PhotoCamera,
      modifier = Modifier.size(buttonSize).layoutId("btn_export_image"),
      enabled = isArchive && !isExportMode && state.canExportImage
          && isExpanded,
      action = TimelineActionCallback(interaction, 5),
    )

    // timeState holds epoch milliseconds for java.util.Date; the text is clickable only for an
    // expanded archive, and preview does not block it.
    Times(
      Modifier.layoutId("times"),
      timeFormat.format(Date(timeState.longValue)),
      dateFormat.format(Date(timeState.longValue)),
      state.isArchive && isExpanded,
    ) {
      onTimeClick()
    }

    // The switcher and the export start panel use opposite conditions, so exactly one fades in as
    // isExportMode flips.
    AnimatedVisibility(
      visible = isExportMode.not(),
      modifier = Modifier.layoutId("switcher"),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      with(TimelineIconSwitcher(state, interaction)) { Content() }
    }

    AnimatedVisibility(
      visible = isExportMode,
      modifier = Modifier.layoutId("export_start"),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      interaction.ExportStart(state)
    }

    // The ruler is shown only for an expanded archive timeline
    val isCropMode = isArchive && isExpanded
    // Leaving this branch drops the AndroidView, so its factory runs again the next time the ruler
    // appears.
    if (isCropMode) {
      Box(
        modifier = Modifier.layoutId("ruler"),
      ) {
        // The constant keys 2 and 3 keep the tap and gesture handlers from restarting on
        // recomposition, and two separate blocks let both run on the same node.
        AndroidView(
          factory = { context ->
            FrameLayout(context).apply {
              // ruler.surface must have no parent here, because Android's addView throws
              // IllegalStateException for a view already attached elsewhere.
              addView(ruler.surface)
              // parent is looked up when the callback fires, after the frame is attached. A
              // non-move touch sets disallow to true so ancestors leave it to the ruler, and a
              // move sets it to false so they may intercept again.
              ruler.captureTouch = { isMove ->
                parent.requestDisallowInterceptTouchEvent(!isMove)
              }
            }
          },
          modifier = Modifier.fillMaxWidth()
            .pointerInput(2) { ruler.handleTaps(this) }
            .pointerInput(3) { ruler.handleGestures(this) },
        )
      }
    }
  }
}
