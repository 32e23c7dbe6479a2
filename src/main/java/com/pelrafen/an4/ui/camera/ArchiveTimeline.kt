/*
 * Draws the camera archive timeline: a Ruler view, kept for the composable's lifetime, plus
 * TimelineContent's controls, both fed from the model's stateTimeline LiveData. The ruler reports
 * through a delegate that passes every call on to the model's timelineInteraction. The delegate
 * also copies each time it sets into timeState, and keeps the zoom limits in canZoomIn and
 * canZoomOut rather than passing them on; the controls read all three. Colours and intervals are
 * pushed to the ruler after every composition, while time and the visible interval are pushed only
 * when they change.
 */
package com.pelrafen.an4.ui.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import com.pelrafen.an4.ui.camera.views.Ruler
import unnamed.TimelineContent

/**
 * The camera screen's timeline (the screen's layout, which cannot compile, shows it in its bottom
 * bar): the ruler and the archive controls of TimelineContent over the model's timeline state. The
 * ruler's time and zoom limits are kept for the controls; the rest goes to the model.
 */
@Composable
fun ArchiveTimeline(model: CameraModel, isExportMode: Boolean, onTimeClick: () -> Unit) {
    // Until the LiveData emits, a default TimelineState is drawn.
    val state = model.stateTimeline.observeAsState(TimelineState()).value
    val context = LocalContext.current
    val interaction = model.timelineInteraction
    // This is seeded once from the first state. After that, both the ruler's onSetTime and the
    // effect keyed on state.time write to it.
    val timeState = remember { mutableLongStateOf(state.time) }
    val canZoomIn = remember { mutableStateOf(true) }
    val canZoomOut = remember { mutableStateOf(true) }
    val ruler = remember {
        // With `by interaction`, every RulerInteraction call not overridden here goes straight to
        // the model. Because remember has no keys, the ruler keeps the context and interaction of
        // the first composition.
        Ruler(context, object : RulerInteraction by interaction {
            override fun onSetTime(time: Long, isFromUser: Boolean) {
                timeState.longValue = time
                interaction.onSetTime(time, isFromUser)
            }

            override fun onCanZoom(zoomIn: Boolean, zoomOut: Boolean) {
                canZoomIn.value = zoomIn
                canZoomOut.value = zoomOut
            }
        })
    }
    val colors = MaterialTheme.colorScheme
    // SideEffect runs after every successful composition, so these setters are called again even
    // when the values are unchanged.
    SideEffect {
        ruler.setColors(colors.surface.toArgb(), colors.primary.toArgb(), colors.onSurface.toArgb(),
            colors.primary.toArgb(), colors.surfaceVariant.toArgb(), colors.tertiary.toArgb(), colors.error.toArgb())
        ruler.setArchiveInterval(state.archiveInterval)
        ruler.setIntervals(state.intervals)
        ruler.setLoadingInterval(state.loadingInterval)
        ruler.setImagedInterval(state.imagedInterval)
        ruler.setEventInterval(state.eventInterval)
        ruler.setSnapshotMarks(state.snapshotMarks)
        ruler.setExportInterval(state.exportInterval)
    }
    // Keying on state.time means only a new model time moves the ruler. Recompositions with the
    // same time leave the ruler where the user scrolled it.
    LaunchedEffect(state.time) {
        timeState.longValue = state.time
        ruler.setTime(state.time)
    }
    // The visible interval is pushed only when it changes, so an unchanged value does not reset
    // the ruler's zoom on recomposition.
    LaunchedEffect(state.visibleInterval) { ruler.setVisibleInterval(state.visibleInterval) }
    BoxWithConstraints(Modifier.fillMaxWidth().background(colors.surface.copy(alpha = 0.5f))) {
        TimelineContent(state, false, true, isExportMode, interaction, ruler, onTimeClick, canZoomIn, canZoomOut, timeState)
    }
}
