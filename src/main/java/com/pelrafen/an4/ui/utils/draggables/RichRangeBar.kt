/*
 * Draws a horizontal bar with two draggable thumbs that pick a sub-range of 0..1 over a color
 * gradient, plus a preview that chains three such bars into a hue, saturation and brightness
 * picker. RichRangeBar keeps both fractions as local state, turns horizontal drag pixels into
 * fraction changes over the track width, and reports both fractions through onDrag after each
 * move. RichRangeBarThumb only draws a thumb; its position, size and gesture handling come from
 * the caller's modifier.
 */
package com.pelrafen.an4.ui.utils.draggables

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Preview
@Composable
fun PreviewRichRangeBar() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray)
            .padding(Margin.l),
        verticalArrangement = Arrangement.spacedBy(Margin.l),
        horizontalAlignment = Alignment.Start
    ) {
        // start and end receive the first bar's range; the gradients are built only from the three
        // midpoint values below.
        var start by remember { mutableStateOf(0f) }
        var end by remember { mutableStateOf(1f) }
        // Each value is a bar's midpoint in 0..1 and starts at 0.5, the midpoint of the default
        // range 0..1.
        val leftValue = remember { mutableStateOf(0.5f) }
        val rightValue = remember { mutableStateOf(0.5f) }
        val centerValue = remember { mutableStateOf(0.5f) }
        // Both gradients start as solid black until the effect below first runs.
        val leftColor = remember { mutableStateOf(listOf(Color.Black, Color.Black)) }
        val rightColor = remember { mutableStateOf(listOf(Color.Black, Color.Black)) }
        // 0..360 step 60 includes 360, so this gives seven hues, and the gradient ends on red as
        // it began.
        val rainbow = (0..360 step 60).map { hue -> Color.hsv(hue.toFloat(), 1f, 1f) }.toList()
        // Rebuild the gradients of the second and third bars from the selected values
        LaunchedEffect(leftValue.value, rightValue.value, centerValue.value) {
            // Second bar: saturation runs from 0 to 1 at the chosen hue, with the third bar's
            // midpoint as brightness.
            leftColor.value = listOf(
                Color.hsv(leftValue.value * 360f, 0f, centerValue.value),
                Color.hsv(leftValue.value * 360f, 1f, centerValue.value)
            )
            // Third bar: brightness runs from 0 to 1 at the chosen hue, with the second bar's
            // midpoint as saturation.
            rightColor.value = listOf(
                Color.hsv(leftValue.value * 360f, rightValue.value, 0f),
                Color.hsv(leftValue.value * 360f, rightValue.value, 1f)
            )
        }
        // The midpoint of the range sets the hue; a range of 0.2..0.6 gives 0.4, which is hue 144.
        RichRangeBar(modifier = Modifier.height(Size.l),
            onDrag = { from, to ->
                start = from
                end = to
                leftValue.value = (from + to) / 2
            },
            colors = rainbow)
        RichRangeBar(modifier = Modifier.height(Size.l), onDrag = { from, to ->
            rightValue.value = (from + to) / 2
        }, colors = leftColor.value)
        RichRangeBar(modifier = Modifier.height(Size.l), onDrag = { from, to ->
            centerValue.value = (from + to) / 2
        }, colors = rightColor.value)
    }
}

@Composable
fun RichRangeBar(
    modifier: Modifier = Modifier,
    onDrag: (Float, Float) -> Unit,
    colors: List<Color> = listOf(),
    start: Float = 0f,
    end: Float = 1f
) {
    // Used both as each thumb's width and as the inset on each side of the gradient.
    val size = Size.t
    val density = LocalDensity.current.density

    // Conversions between pixels and dp for the current density
    fun Float.toDp() = (this / density).dp
    fun Dp.toPx() = value * density

    Surface(
        modifier = Modifier.then(modifier),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.background,
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val thumbWidth = size.toPx()
            // The gradient is inset by one thumb width on each side, so the track is the width
            // left after two thumbs. For a 300 px bar with 50 px thumbs it is 200 px; the floor of
            // 1 keeps the division in the drag handlers from dividing by zero.
            val track = (constraints.maxWidth - thumbWidth * 2).coerceAtLeast(1f)
            // The keys reset the local fraction whenever the caller passes a new start or end.
            var from by remember(start) { mutableStateOf(start) }
            var to by remember(end) { mutableStateOf(end) }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = size)
                    .background(
                        if (colors.size > 1) Brush.horizontalGradient(colors)
                        else SolidColor(colors.firstOrNull() ?: Color.Transparent)
                    )
            )

            // The left thumb's x is from × track, so at 0 it fills the left inset.
            RichRangeBarThumb(
                modifier = Modifier
                    .offset(x = (from * track).toDp())
                    .width(size)
                    .fillMaxHeight()
                    .pointerInput(track, onDrag) {
                        // Restarts when track or onDrag changes, so the conversion always uses the
                        // current width.
                        detectHorizontalDragGestures { change, dragAmount ->
                            change.consume()
                            // Pixels become a fraction of the track: with a 200 px track, a 50 px
                            // drag adds 0.25. The clamp stops the left thumb from passing the
                            // right one.
                            from = (from + dragAmount / track).coerceIn(0f, to)
                            onDrag(from, to)
                        }
                    },
                isLeft = true
            )
            // The extra thumb width keeps the right thumb after the left one, so at to = 1 it
            // fills the right inset and at from = to the two touch.
            RichRangeBarThumb(
                modifier = Modifier
                    .offset(x = (thumbWidth + to * track).toDp())
                    .width(size)
                    .fillMaxHeight()
                    .pointerInput(track, onDrag) {
                        detectHorizontalDragGestures { change, dragAmount ->
                            change.consume()
                            // Clamped between the left fraction and 1, so from ≤ to holds after
                            // every drag.
                            to = (to + dragAmount / track).coerceIn(from, 1f)
                            onDrag(from, to)
                        }
                    },
                isLeft = false
            )
        }
    }
}

@Composable
fun RichRangeBarThumb(
    modifier: Modifier = Modifier,
    isLeft: Boolean
) {
    // Only the outer corners are rounded, so the two thumbs meet with square edges.
    Surface(
        modifier = Modifier
            .then(modifier),
        shape = RoundedCornerShape(
            topStart = if (isLeft) Margin.corner else 0.dp,
            topEnd = if (!isLeft) Margin.corner else 0.dp,
            bottomStart = if (isLeft) Margin.corner else 0.dp,
            bottomEnd = if (!isLeft) Margin.corner else 0.dp
        ),
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = Margin.t,
    ) {
        // The 2 dp mark sits on the thumb's inner edge, the side facing the selected range.
        Box(contentAlignment = if (isLeft) Alignment.CenterEnd else Alignment.CenterStart) {
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.5f)
                    .width(2.dp)
                    .background(MaterialTheme.colorScheme.onSurface)
            )
        }
    }
}
