/*
 * Builds the camera timeline panel in Compose: a remembered Ruler Android view inside AndroidView,
 * with a time and date chip, a zoom regulator, an export pill and an archive-loading label, all
 * placed by a ConstraintLayout. TimelineView pushes each TimelineState field into the ruler
 * through a LaunchedEffect keyed on that field. The ruler reports back through a RulerInteraction
 * object, which updates local state (current time and zoom limits) and forwards the other
 * callbacks to TimelineInteraction. The layout picks constraintSetWide or constraintSetNarrow from
 * the available width and height, and both sets end with controls(), which places further control
 * ids. The remaining composables and the background modifier are small building blocks used by
 * these pieces.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Visibility
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.RulerInteraction
import com.pelrafen.an4.ui.camera.TimelineInteraction
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import java.text.DateFormat
import java.util.Locale

/**
 * Shared edge length of the regulator buttons and the export pill's height; the regulator pill is
 * three of these wide.
 */
internal val buttonSize = Size.ms

internal val zeroElevation = 0.dp

/**
 * Created once, with the locale current when these top-level values are first initialized, so a
 * later locale change does not reach them; java.text.DateFormat is not synchronized, and here it
 * is only used during composition.
 */
internal val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())

internal val timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.getDefault())

/**
 * Draws a pill with an icon button at each end and caller content centred between them; each
 * button click reports a step of -1 or 1 through onRegulate.
 */
@Composable
fun ButtonsRegulator(
    modifier: Modifier = Modifier,
    leftIcon: ImageVector = iconz.Android,
    rightIcon: ImageVector = iconz.Android,
    onRegulate: (Int) -> Unit = remember { { _ -> } },
    showLeft: Boolean = true,
    showRight: Boolean = true,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // One requester per button, remembered so each keeps its identity across recompositions.
    val (leftFocusRequester, rightFocusRequester) = remember { FocusRequester.createRefs() }

    // Nothing at all is composed when showLeft is false, buttons and content alike.
    if (showLeft) {
        Box(
            modifier = Modifier.then(modifier),
        ) {
            // Three button widths leave room for a button at each end and the content in the
            // middle; with a 40 dp button the pill is 120 dp wide.
            Box(
                modifier = Modifier
                    .width(3 * buttonSize)
                    .timelineButtonBackground(),
            ) {
                // left button decreases, right button increases
                ButtonsRegulatorButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .focusRequester(leftFocusRequester),
                    icon = leftIcon,
                    onClick = { onRegulate(-1) },
                    enabled = enabled,
                )
                // Content is limited to one button's height and drawn at two-thirds opacity.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(buttonSize)
                        .alpha(0.66f),
                ) {
                    content()
                }
                // This button's enabled state follows showRight, while the left button follows
                // enabled.
                ButtonsRegulatorButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .focusRequester(rightFocusRequester),
                    icon = rightIcon,
                    onClick = { onRegulate(1) },
                    enabled = showRight,
                )
            }
        }
    }
}

/**
 * Binds TimelineState to the ruler view and lays out the timeline controls; interaction receives
 * the ruler's callbacks and onRetry fires when the time chip is tapped.
 */
@Composable
fun TimelineView(
    modifier: Modifier = Modifier,
    state: TimelineState,
    isRefreshing: Boolean = false,
    interaction: TimelineInteraction,
    onRetry: () -> Unit = {},
) {
    // Last time the ruler reported, in epoch milliseconds; it drives the chip text and lets the
    // time effect below skip values that came from the ruler itself.
    val rulerMillis = remember { mutableLongStateOf(0L) }
    val context = LocalContext.current
    // Zoom limits as last reported through onCanZoom; both start true until the ruler says
    // otherwise.
    val canZoomIn = remember { mutableStateOf(true) }
    val canZoomOut = remember { mutableStateOf(true) }

    // The view and its callback object are created once while this composable stays in
    // composition; because remember has no keys, the object keeps calling the interaction passed
    // on first composition.
    val ruler = remember {
        Ruler(
            context,
            object : RulerInteraction {
                override fun onExportIntervalChanged(interval: TimeInterval) = interaction.onExportIntervalChanged(interval)
                // Records the time before forwarding, so when the state round trip brings the same
                // value back, the effect on state.time treats it as already applied.
                override fun onSetTime(rulerTime: Long, needNotify: Boolean) {
                    rulerMillis.longValue = rulerTime
                    interaction.onSetTime(rulerTime, needNotify)
                }
                override fun onCanZoom(zoomIn: Boolean, zoomOut: Boolean) {
                    canZoomIn.value = zoomIn
                    canZoomOut.value = zoomOut
                }
                override fun onVisibleIntervalChanged(interval: TimeInterval) = interaction.onVisibleIntervalChanged(interval)
                override fun onVisibleLevelChanged(level: ThresholdLevel) = interaction.onVisibleLevelChanged(level)
            }
        )
    }

    // Colours are converted to ARGB ints and pushed on every recomposition, so a theme change
    // reaches the ruler on the next pass; surface and primary each fill two roles.
    val colorPrimary = MaterialTheme.colorScheme.surface.toArgb()
    val colorSecondary = MaterialTheme.colorScheme.primary.toArgb()
    val colorSpikes = MaterialTheme.colorScheme.onSurface.toArgb()
    val colorPrimaryPath = MaterialTheme.colorScheme.primary.toArgb()
    val colorVideoPath = MaterialTheme.colorScheme.surface.toArgb()
    val colorEventPath = MaterialTheme.colorScheme.tertiary.toArgb()
    val accentColorPath = MaterialTheme.colorScheme.background.toArgb()
    ruler.setColors(
        colorPrimary,
        colorSecondary,
        colorSpikes,
        colorPrimaryPath,
        colorVideoPath,
        colorEventPath,
        accentColorPath,
    )

    // Each effect restarts only when its key changes by equals, so an unchanged state field is not
    // pushed to the ruler again.
    LaunchedEffect(state.archiveInterval) { ruler.setArchiveInterval(state.archiveInterval) }
    // Worked case: dragging the ruler to 5000 sets rulerMillis to 5000 and calls onSetTime; when
    // state.time comes back as 5000, the check below skips setTime, so the drag is not echoed into
    // the ruler. A null time is ignored.
    LaunchedEffect(state.time) {
        state.time?.let { time ->
            if (time != rulerMillis.longValue) {
                ruler.setTime(time)
            }
        }
    }
    LaunchedEffect(state.intervals) { ruler.setIntervals(state.intervals) }
    LaunchedEffect(state.visibleInterval) { ruler.setVisibleInterval(state.visibleInterval) }
    LaunchedEffect(state.loadingInterval) { ruler.setLoadingInterval(state.loadingInterval) }
    LaunchedEffect(state.imagedInterval) { ruler.setImagedInterval(state.imagedInterval) }
    LaunchedEffect(state.eventInterval) { ruler.setEventInterval(state.eventInterval) }
    LaunchedEffect(state.snapshotMarks) { ruler.setSnapshotMarks(state.snapshotMarks) }
    // Keyed on the export interval itself, so a move that keeps the same length also reaches the
    // ruler.
    LaunchedEffect(state.exportInterval) { ruler.setExportInterval(state.exportInterval) }

    // The export pill is composed only for a non-empty export interval, and the constraint sets
    // apply the same test to make its slot Gone.
    val isDownload = !state.exportInterval.isEmpty()
    // Until the archive reaches Success, the time chip and the zoom regulator compose nothing.
    val isArchiveLoaded = state.archiveLoading is Loading.Success

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        // A box wider than tall, such as 800×200 dp, gets the wide layout; a square or taller box,
        // such as 360×360 dp, gets the narrow one.
        val constraintSet = if (maxWidth > maxHeight) {
            constraintSetWide(state, isRefreshing)
        } else {
            constraintSetNarrow(state, isRefreshing)
        }
        ConstraintLayout(
            constraintSet = constraintSet,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The factory returns the remembered ruler, so recompositions reuse the same view; the
            // layoutId strings here must match the createRefFor ids in both constraint sets.
            AndroidView(
                factory = { ruler },
                modifier = Modifier
                    .layoutId("ruler")
                    .fillMaxWidth(),
            )
            // Both strings format the same ruler millis: the time in medium style and the date in
            // long style.
            Times(
                modifier = Modifier.layoutId("times"),
                startTime = timeFormat.format(rulerMillis.longValue),
                endDate = dateFormat.format(rulerMillis.longValue),
                enabled = isArchiveLoaded,
                onClick = onRetry,
            )
            // Regulator steps of -1 and 1 go straight to ruler.zoom; the empty content block
            // leaves the middle of the pill blank.
            ButtonsRegulator(
                modifier = Modifier.layoutId("zoom"),
                onRegulate = { ruler.zoom(it) },
                showLeft = isArchiveLoaded,
                showRight = canZoomIn.value,
                enabled = canZoomOut.value,
            ) { }
            if (isDownload) {
                Export(modifier = Modifier.layoutId("export"))
            }
            // The Box keeps the loading slot addressable by id even when archiveLoadingView draws
            // nothing.
            Box(modifier = Modifier.layoutId("loading")) {
                archiveLoadingView(state.archiveLoading)
            }
        }
    }
}

/**
 * Wide layout: the ruler runs along the bottom, the time chip sits top start, the zoom regulator
 * top end, and the export pill between them.
 */
internal fun constraintSetWide(state: TimelineState, isRefreshing: Boolean): ConstraintSet = ConstraintSet {
    val ruler = createRefFor("ruler")
    val times = createRefFor("times")
    val zoom = createRefFor("zoom")
    val export = createRefFor("export")
    val loading = createRefFor("loading")
    constrain(ruler) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(times) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    constrain(zoom) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
    constrain(export) {
        top.linkTo(parent.top)
        start.linkTo(times.end)
        end.linkTo(zoom.start)
        // Gone takes the export out of layout so it occupies no space; TimelineView also skips
        // composing it in that case.
        visibility = if (state.exportInterval.isEmpty()) Visibility.Gone else Visibility.Visible
    }
    constrain(loading) {
        centerTo(parent)
        // Invisible while refreshing keeps the measured place but hides the content; the test
        // reads isRefreshing only, not the loading state.
        visibility = if (isRefreshing) Visibility.Invisible else Visibility.Visible
    }
    controls()
}

/**
 * Narrow layout stacks vertically: the time chip and export pill share the top row, the zoom
 * regulator sits under the chip at the end, and the ruler goes under the regulator.
 */
internal fun constraintSetNarrow(state: TimelineState, isRefreshing: Boolean): ConstraintSet = ConstraintSet {
    val ruler = createRefFor("ruler")
    val times = createRefFor("times")
    val zoom = createRefFor("zoom")
    val export = createRefFor("export")
    val loading = createRefFor("loading")
    constrain(times) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
    constrain(export) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        visibility = if (state.exportInterval.isEmpty()) Visibility.Gone else Visibility.Visible
    }
    constrain(zoom) {
        top.linkTo(times.bottom)
        end.linkTo(parent.end)
    }
    constrain(ruler) {
        top.linkTo(zoom.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
    constrain(loading) {
        centerTo(parent)
        visibility = if (isRefreshing) Visibility.Invisible else Visibility.Visible
    }
    controls()
}

// The places of the timeline's controls (TimelineControls' ids), which no file has: switch and
// sound at the top end, speed and exports beside the zoom, the playback row under the ruler.
private fun ConstraintSetScope.controls() {
    // createRefFor with an id already used in the calling set refers to the same child, so zoom
    // and ruler here line up with the constraints set before this call.
    val zoom = createRefFor("zoom")
    val ruler = createRefFor("ruler")
    val play = createRefFor("btn_play")
    val switcher = createRefFor("switcher")
    val exportStart = createRefFor("export_start")
    val sound = createRefFor("sound_buttons")
    val speed = createRefFor("speed")
    val exportVideo = createRefFor("btn_export_video")
    val exportImage = createRefFor("btn_export_image")
    val stepB = createRefFor("btn_step_b")
    val stepF = createRefFor("btn_step_f")
    val intervalP = createRefFor("btn_interval_p")
    val intervalF = createRefFor("btn_interval_f")
    // Both ids get identical constraints, so whichever of them are composed overlap at the top
    // end.
    constrain(switcher, exportStart) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
    constrain(sound) {
        top.linkTo(parent.top)
        end.linkTo(switcher.start, Margin.m)
    }
    // Speed and the two export buttons share the zoom regulator's top, forming one row from the
    // start edge.
    constrain(speed) {
        top.linkTo(zoom.top)
        start.linkTo(parent.start)
    }
    constrain(exportVideo) {
        top.linkTo(zoom.top)
        start.linkTo(speed.end, Margin.m)
    }
    constrain(exportImage) {
        top.linkTo(zoom.top)
        start.linkTo(exportVideo.end)
    }
    // Play is centred horizontally just under the ruler; the step and interval buttons chain
    // outward from it.
    constrain(play) {
        top.linkTo(ruler.bottom, Margin.s)
        centerHorizontallyTo(parent)
    }
    // Each pair links a button's end to the start of the one nearer play: stepB sits left of play,
    // and intervalP sits left of stepB.
    listOf(stepB to play, intervalP to stepB).forEach { (ref, next) ->
        constrain(ref) {
            centerVerticallyTo(play)
            end.linkTo(next.start)
        }
    }
    // Mirror of the chain above: stepF sits right of play, and intervalF sits right of stepF.
    listOf(stepF to play, intervalF to stepF).forEach { (ref, previous) ->
        constrain(ref) {
            centerVerticallyTo(play)
            start.linkTo(previous.end)
        }
    }
    // The export-from and export-to buttons sit at the two edges of the play row.
    constrain(createRefFor("btn_export_from")) {
        centerVerticallyTo(play)
        start.linkTo(parent.start)
    }
    constrain(createRefFor("btn_export_to")) {
        centerVerticallyTo(play)
        end.linkTo(parent.end)
    }
    // Archive status goes below the play row at the start edge.
    constrain(createRefFor("archive_status")) {
        top.linkTo(play.bottom)
        start.linkTo(parent.start)
    }
}

/**
 * Square icon button of buttonSize; the caller's modifier is applied after the fixed size, adding
 * alignment and focus. No content description is set.
 */
@Composable
private fun ButtonsRegulatorButton(
    modifier: Modifier,
    icon: ImageVector,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(buttonSize)
            .then(modifier),
        enabled = enabled,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
    }
}

/**
 * Clickable pill in the primary colour showing a title and a download icon.
 */
@Composable
internal fun Export(
    modifier: Modifier = Modifier,
    title: String = "00:20",
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .then(modifier),
    ) {
        // The 1 dp shadow also clips to CircleShape, which on a box wider than tall gives rounded
        // ends; clickable comes last, so the whole pill responds to taps.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = 1.dp,
                    shape = CircleShape,
                )
                .background(MaterialTheme.colorScheme.primary)
                .height(buttonSize)
                .clickable { onClick() },
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = Margin.m)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(Margin.s),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = title,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = Font.mx,
                )
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(Size.t),
                    imageVector = iconz.Download,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}

/**
 * Draws something only for Progress: zero or below gives an indeterminate spinner, 0 to 99 a ring
 * scaled from percent, and above 99 nothing. For example, 42 fills 0.42 of the circle, while 99.5
 * draws no indicator.
 */
@Composable
internal fun ProgressView(loading: Loading) {
    if (loading is Loading.Progress) {
        val progress = loading.progress
        if (progress <= 0f) {
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        } else if (progress in 0.0f..99.0f) {
            CircularProgressIndicator(
                progress = { loading.progress / 100.0f },
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                trackColor = Color.Transparent,
            )
        }
    }
}

/**
 * When enabled is false, the button is not composed at all rather than shown disabled; content is
 * drawn after the icon inside the circular background.
 */
@Composable
internal fun RoundButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = iconz.PlayArrow,
    background: Color = MaterialTheme.colorScheme.surface,
    tint: Color = MaterialTheme.colorScheme.onBackground,
    enabled: Boolean = true,
    action: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    if (enabled) {
        IconButton(
            onClick = action,
            modifier = Modifier.then(modifier),
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = background,
                        shape = CircleShape,
                    ),
            ) {
                Icon(
                    modifier = Modifier,
                    imageVector = icon,
                    contentDescription = null,
                    tint = tint,
                )
                content()
            }
        }
    }
}

/**
 * Chip showing the time above the date with a down arrow beside them; it composes nothing when
 * enabled is false, and the whole chip is clickable.
 */
@Composable
internal fun Times(
    modifier: Modifier = Modifier,
    startTime: String = "12:34.56",
    endDate: String = "1 \u044f\u043d\u0432\u0430\u0440\u044f 2000",
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    if (enabled) {
        Box(
            modifier = Modifier.then(modifier),
        ) {
            // Zero elevation draws no shadow, but clip = true still clips the background and the
            // click ripple to the circle shape.
            Row(
                modifier = Modifier
                    .shadow(
                        elevation = zeroElevation,
                        shape = CircleShape,
                        clip = true,
                    )
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f))
                    .clickable { onClick() },
                horizontalArrangement = Arrangement.Start,
            ) {
                // The start padding is larger than the end padding, keeping the text off the
                // rounded edge, while the arrow has its own end padding.
                Column(
                    modifier = Modifier.padding(
                        start = Margin.m,
                        top = Margin.s,
                        end = Margin.s,
                        bottom = Margin.s,
                    ),
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = startTime,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = Font.mx,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = endDate,
                        fontWeight = FontWeight.Normal,
                        fontSize = Font.s,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
                Icon(
                    modifier = Modifier
                        .padding(end = Margin.m)
                        .size(Size.t)
                        .align(Alignment.CenterVertically),
                    imageVector = iconz.KeyboardArrowDown,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/**
 * Only Empty, Error and Progress draw anything; every other state, Success among them, leaves the
 * loading slot empty.
 */
@Composable
internal fun archiveLoadingView(loading: Loading) {
    when (loading) {
        is Loading.Empty -> {
            archiveLoadingViewErrorLabel(stringResource(R.string.archive_empty))
        }

        is Loading.Error -> {
            archiveLoadingViewErrorLabel(stringResource(R.string.archive_load_error))
        }

        is Loading.Progress -> {
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.background.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(
                            Margin.m,
                        ),
                    )
                    .padding(Margin.mx, Margin.ms),
                horizontalArrangement = Arrangement.spacedBy(Margin.m),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(Size.s),
                    color = MaterialTheme.colorScheme.secondary,
                )
                Text(
                    text = stringResource(R.string.loading),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }

        else -> Unit
    }
}

/**
 * Shared label for both failure states, in the error colour on the same translucent rounded
 * background as the progress row.
 */
@Composable
private fun archiveLoadingViewErrorLabel(
    message: String,
) {
    Text(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.background.copy(alpha = 0.3f),
                shape = RoundedCornerShape(Margin.m),
            )
            .padding(Margin.mx, Margin.ms),
        text = message,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * composed gives the factory a composition, so it can read MaterialTheme; each use site gets a
 * half-transparent surface-colour circle background.
 */
fun Modifier.timelineButtonBackground(): Modifier = composed {
    background(
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        shape = CircleShape,
    )
}
