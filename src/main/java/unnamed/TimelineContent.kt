/*
 * Lays out the timeline controls in a full-width ConstraintLayout whose constraint set depends on
 * the available width. Every parameter passes unchanged to TimelineControls, so this function only
 * chooses the layout and swallows taps.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.pelrafen.an4.ui.camera.TimelineInteraction
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.Ruler
import com.pelrafen.an4.ui.camera.views.constraintSetNarrow
import com.pelrafen.an4.ui.camera.views.constraintSetWide

@Composable
fun BoxWithConstraintsScope.TimelineContent(
  timelineState: TimelineState,
  isPreview: Boolean,
  isExpanded: Boolean,
  isExportMode: Boolean,
  interaction: TimelineInteraction,
  ruler: Ruler,
  onTimeClick: () -> Unit,
  rangeState: MutableState<Boolean>,
  rangeEndState: MutableState<Boolean>,
  timeState: MutableLongState
) {
  // Breakpoint on minimum width: 400.dp gets the narrow set, while 600.dp or more gets the wide
  // set.
  val constraintSet =
    if (minWidth < 600.dp) {
      constraintSetNarrow(timelineState, isPreview)
    } else {
      constraintSetWide(timelineState, isPreview)
    }
  // Remembered so one interaction source survives recompositions.
  val interactionSource = remember { MutableInteractionSource() }
  // The no-op click with no indication consumes taps on the timeline background without showing a
  // ripple.
  val modifier =
    Modifier
      .fillMaxWidth()
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {},
      )

  ConstraintLayout(
    constraintSet = constraintSet,
    modifier = modifier,
  ) {
    // TimelineControls returns a composable lambda, and the trailing () invokes it inside the
    // layout's scope.
    TimelineControls(
      timelineState,
      isPreview,
      isExpanded,
      isExportMode,
      interaction,
      ruler,
      onTimeClick,
      rangeState,
      rangeEndState,
      timeState,
    )()
  }
}
