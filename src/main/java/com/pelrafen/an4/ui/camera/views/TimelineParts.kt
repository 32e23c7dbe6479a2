package com.pelrafen.an4.ui.camera.views

import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.camera.TimelineInteraction
import com.pelrafen.an4.ui.camera.TimelineState
import org.apache.commons.lang3.time.FastDateFormat
import java.util.TimeZone
import unnamed.TimelineActionCallback

// Pieces of the timeline that TimelineControls places and no file has, written from that caller.

/** The archive's loading state, shown while the timeline is collapsed. */
@Composable
internal fun ArchiveStatus(state: TimelineState) = archiveLoadingView(state.archiveLoading)

/** The player's progress, over the play button. */
@Composable
internal fun PlaybackIndicator(state: TimelineState) = ProgressView(state.playerProgress)

/** In export mode: the export's length; a tap starts the export. */
@Composable
internal fun TimelineInteraction.ExportStart(state: TimelineState) {
    val length = state.exportInterval.length
    val format = FastDateFormat.getInstance(if (length < 3_600_000) "mm:ss" else "HH:mm:ss", TimeZone.getTimeZone("UTC"))
    Export(title = format.format(length), onClick = TimelineActionCallback(this, 5))
}
