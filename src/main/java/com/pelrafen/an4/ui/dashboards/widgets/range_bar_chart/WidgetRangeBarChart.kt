/*
 * Draws a dashboard widget as a horizontal range bar chart, where each item's from..to interval is
 * a bar placed on one axis shared by all rows. WidgetRangeBarChart gets a model for each widget,
 * observes its state and shows a loading, error, empty or chart view. RangeBarChartView puts a
 * title column beside a bar column, and both scroll with one shared vertical scroll state. It also
 * holds the row height, zoom fraction and pan offset that gestures change, and these animate into
 * RangeBarRow and Ruler. Both of those map values to pixels the same way: the full range spans the
 * canvas width divided by the fraction, shifted left by the pan offset.
 */
package com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SimpleEmptyView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

private val sampleTransformer = Transformer("")
private val random = Random(System.currentTimeMillis())

// Random sample data
val sampleItems = (0..20).map {
    // Taking min and max of two draws keeps from ≤ to, and the seed from the clock makes the 21
    // rows differ on each run.
    val first = random.nextFloat() * 100
    val second = random.nextFloat() * 100
    RangeItem(
        min(first, second),
        max(first, second),
        sampleTransformer.format(min(first, second)),
        sampleTransformer.format(max(first, second)),
        "Row name $it"
    )
}.toList()

/**
 * Used when the state carries no transformer of its own.
 */
internal val defaultTransformer = Transformer("")

@ExperimentalMaterial3Api
@Composable
fun WidgetRangeBarChart(
    widget: Widget
) {
    // Keying by widget.id gives each widget its own model instance in the same store owner. The
    // factory ignores modelClass and casts whatever App.component.rangeBarChartModel() returns.
    val model: RangeBarChartModel = viewModel(
        key = widget.id,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return App.component.rangeBarChartModel() as T
            }
        }
    )
    // RangeBarChartState() is shown until the LiveData emits its first value.
    val state by model.state.observeAsState(RangeBarChartState())

    // Keyed on widget, so model.cancel() runs when the widget changes or this composable leaves
    // the composition.
    DisposableEffect(widget) {
        onDispose {
            model.cancel()
        }
    }
    // Loading states not listed fall to the else branch and draw nothing.
    when (val loading = state.loading) {
        is Loading.Progress -> LoadingView()
        is Loading.Error -> ErrorView(loading.message)
        // A fraction of 0.8 makes the full range 1/0.8 = 1.25 canvas widths wide, so at pan 0 the
        // first 80% of the range is visible.
        Loading.Idle -> RangeBarChartView(items = state.items, transformer = state.transformer ?: defaultTransformer, fractionValue = 0.8f)
        is Loading.Empty -> SimpleEmptyView()
        else -> {}
    }
}

@Composable
private fun RangeBarChartView(
    modifier: Modifier = Modifier,
    items: List<RangeItem>,
    transformer: Transformer,
    fractionValue: Float
) {
    // The target row height starts at Size.s, and rowHeight animates toward it after each pinch on
    // the titles.
    val targetRowHeight = remember {
        mutableStateOf(Size.s)
    }
    val rowHeight by animateDpAsState(targetValue = targetRowHeight.value)
    // The horizontal pan offset, in pixels.
    val panOffset = remember {
        mutableStateOf(0f)
    }
    val animatedPanOffset by animateFloatAsState(targetValue = panOffset.value)

    // The share of the full range that fits the canvas width.
    val zoomFraction = remember {
        mutableStateOf(fractionValue)
    }
    val animatedZoomFraction by animateFloatAsState(targetValue = zoomFraction.value)

    val density = LocalDensity.current.density

    // Spans the smallest from to the largest to. An empty list gives 0f..0f.
    val range = (items.minOfOrNull { item -> item.from } ?: 0f)..(items.maxOfOrNull { item -> item.to } ?: 0f)

    val feedbackManager = LocalHapticFeedback.current

    // Pinch changes the visible part of the range, horizontal pan shifts it
    val onTransform: (Offset, Offset, Float, Float) -> Unit = remember {
        { _, pan, zoom, _ ->
            zoomFraction.value = zoomFraction.value / zoom
            // Example: a pinch with zoom 2 turns fraction 0.8 into 0.4, a 2x zoom-in. A drag of
            // pan.x = 30 lowers the offset by 30, and since drawing subtracts the offset, the
            // content moves 30px right with the finger.
            panOffset.value = panOffset.value - pan.x
        }
    }

    Row(
        modifier = Modifier.then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.Top,
    ) {
        // Both the title column and the bar column use this one state, so titles stay level with
        // their bars while scrolling.
        val columnScrollState = rememberScrollState()
        Column(
            modifier = Modifier.wrapContentWidth(),
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            horizontalAlignment = Alignment.Start
        ) {
            // Pinching here multiplies the target row height by the zoom factor, and each title
            // box and each bar row take that same animated height.
            Column(
                modifier = Modifier
                    .widthIn(Size.m, Size.h2)
                    .verticalScroll(columnScrollState)
                    .weight(1f)
                    .pointerInput(Unit) {
                        // Pinch on the titles changes the row height
                        detectTransformGestures { _, _, zoom, _ ->
                            targetRowHeight.value = targetRowHeight.value * zoom
                        }
                    },
                verticalArrangement = Arrangement.spacedBy(Margin.s),
                horizontalAlignment = Alignment.End
            ) {
                items.forEach { item ->
                    Box(modifier = Modifier.height(rowHeight), contentAlignment = Alignment.CenterEnd) {
                        Text(
                            text = item.title,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
            // Only the zoom fraction is compared, so panning alone leaves the button hidden. Any
            // pinch or double tap that changes the fraction shows it.
            AnimatedVisibility(
                modifier = Modifier.height(Size.t),
                enter = fadeIn(),
                exit = fadeOut(),
                visible = zoomFraction.value != fractionValue
            ) {
                // Restores the initial fraction and a zero offset, and both animate back.
                Button(
                    onClick = {
                        zoomFraction.value = fractionValue
                        panOffset.value = 0f
                        feedbackManager.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                ) {
                    Text("back")
                }
            }
        }
        // Transform and tap detection sit in separate pointerInput modifiers, so pinch/pan and
        // double tap are handled side by side.
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .pointerInput(1) {
                    detectTransformGestures(onGesture = onTransform)
                }
                .pointerInput(1) {
                    detectTapGestures(
                        onDoubleTap = { offset ->
                            if (isPointInside(size.toSize(), offset)) {
                                feedbackManager.performHapticFeedback(HapticFeedbackType.LongPress)
                                // Reuses the pinch path with zoom 2 and no pan, so a double tap
                                // halves the fraction each time: 0.8, then 0.4, then 0.2.
                                onTransform(offset, Offset.Zero, 2f, 0f)
                            }
                        }
                    )
                }
                .onGloballyPositioned {
                    // With zoom 1 and zero pan, the fraction stays as it is (divided by 1) and so
                    // does the offset (minus 0).
                    onTransform(Offset.Zero, Offset.Zero, 1f, 0f)
                },
        ) {
            Column(
                modifier = Modifier.verticalScroll(columnScrollState),
                verticalArrangement = Arrangement.spacedBy(Margin.s),
            ) {
                items.forEach { item ->
                    RangeBarRow(
                        modifier = Modifier.height(rowHeight),
                        item = item,
                        range = range,
                        fraction = animatedZoomFraction,
                        scrollState = animatedPanOffset,
                    )
                }
                // Placed after the rows inside the scrolled column, so the axis appears below the
                // last bar.
                Ruler(
                    range = range,
                    transformer = transformer,
                    fraction = animatedZoomFraction,
                    scrollState = animatedPanOffset
                )
            }
        }
    }
}

@Composable
private fun RangeBarRow(
    modifier: Modifier = Modifier,
    item: RangeItem,
    range: ClosedFloatingPointRange<Float>,
    fraction: Float = 1f,
    scrollState: Float = 0f,
) {
    // Each theme color is rebuilt from its packed value.
    val color = Color(MaterialTheme.colorScheme.background.value)
    val barColor = Color(MaterialTheme.colorScheme.primary.value)
    val outsideLabelColor = Color(MaterialTheme.colorScheme.onBackground.value)
    val insideLabelColor = Color(MaterialTheme.colorScheme.onPrimary.value)
    val middle = Margin.t
    val textMeasurer = rememberTextMeasurer();
    // The keys include the animated fraction and offset, so the draw lambda is rebuilt on each
    // animation frame that changes them.
    val drawer = remember<DrawScope.() -> Unit>(
        color,
        barColor,
        range,
        item,
        scrollState,
        fraction,
        textMeasurer,
        insideLabelColor,
        outsideLabelColor
    ) {
        {
            drawRect(color = color)
            val length = range.endInclusive - range.start
            val width = size.width / fraction
            // A range of zero length gives scale 0, so every bar collapses to zero width at x =
            // -scrollState.
            val scale = if (length > 0f) width / length else 0f
            // Example: canvas 400px, fraction 0.8, range 0..100 gives width 500 and scale 5. An
            // item 20..60 at pan 0 then runs from x 100 to x 300.
            val start = (item.from - range.start) * scale - scrollState
            val end = (item.to - range.start) * scale - scrollState
            drawRoundRect(
                color = barColor,
                topLeft = Offset(start, 0f),
                size = androidx.compose.ui.geometry.Size(end - start, size.height),
                cornerRadius = CornerRadius(middle.toPx()),
            )
            // The label is the raw item.to value; the transformer is not applied here.
            val label = textMeasurer.measure(item.to.toString())
            // Label goes inside the bar when it fits, otherwise after it
            val inside = label.size.width + middle.toPx() * 2 <= end - start
            drawText(
                textLayoutResult = label,
                color = if (inside) insideLabelColor else outsideLabelColor,
                topLeft = Offset(
                    if (inside) end - label.size.width - middle.toPx() else end + middle.toPx(),
                    (size.height - label.size.height) / 2
                ),
            )
        }
    }
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .then(modifier), onDraw = drawer
    )
}

@Composable
private fun Ruler(
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float>,
    transformer: Transformer?,
    fraction: Float = 0.5f,
    scrollState: Float = 0f,
) {
    // Ruler draws tick lines and value labels under the bars, using the same width-per-fraction
    // and offset mapping as RangeBarRow.
    val tickColor = Color(MaterialTheme.colorScheme.onSurface.value)
    val labelColor = Color(MaterialTheme.colorScheme.onBackground.value)
    val textMeasurer = rememberTextMeasurer();
    // Measured once, from the formatted range end. Only its height is used, to put labels at the
    // bottom and end the ticks above them.
    val textLayoutResult = remember {
        val textStyle = TextStyle(fontSize = 12.sp)
        val toFormat = transformer?.format(range.endInclusive) ?: range.endInclusive.toString()
        textMeasurer.measure(
            AnnotatedString(toFormat),
            textStyle,
            maxLines = 1,
        )
    }
    // Example: fraction 0.8 gives round(1.25) = 1 interval, and fraction 0.25 gives 4, so ticks
    // multiply as the user zooms in. roundToInt rounds halves up, so 0.4 gives 3.
    val count = (1 / fraction).roundToInt()

    val drawer = remember<DrawScope.() -> Unit>(
        fraction,
        textLayoutResult,
        scrollState,
        count,
        tickColor,
        range,
        transformer,
        textMeasurer,
        labelColor
    ) {
        {
            // Above a fraction of 2, 1/fraction rounds to 0, and this keeps at least one interval.
            val steps = count.coerceAtLeast(1)
            val length = range.endInclusive - range.start
            // Example: canvas 400px and fraction 0.5 give 2 steps of 400/0.5/2 = 400px, so ticks
            // fall at 0, 400 and 800, and the last one is off canvas until panned.
            val step = size.width / fraction / steps
            val textTop = size.height - textLayoutResult.size.height
            // Draws steps + 1 ticks, from the range start to the range end, which may lie outside
            // the canvas.
            for (i in 0..steps) {
                val x = i * step - scrollState
                drawLine(color = tickColor, start = Offset(x, 0f), end = Offset(x, textTop))
                // Tick values split the range evenly. For range 0..100 and 2 steps, the labels are
                // 0, 50 and 100.
                val value = range.start + length * i / steps
                drawText(
                    textMeasurer = textMeasurer,
                    text = transformer?.format(value) ?: value.toString(),
                    topLeft = Offset(x, textTop),
                    style = TextStyle(color = labelColor, fontSize = 12.sp),
                    maxLines = 1,
                )
            }
        }
    }
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(Size.t)
            .then(modifier), onDraw = drawer
    )
}

/**
 * Both edges count as inside, so a point exactly on the width or height passes.
 */
fun isPointInside(area: androidx.compose.ui.geometry.Size, point: Offset): Boolean {
    return point.x in 0.0f..area.width && point.y in 0.0f..area.height
}
