/*
 * Draws a clock-style picker with an outer and an inner ring of labels, where the user picks a
 * label by dragging. Sizes and radii come from the available constraints, and one HandleLayoutInfo
 * is built per label, outer ring first. The selected handle layout, the label text and the
 * displayed index are mutable states created here. They are handed both to ClockSelectionLambda,
 * which both pointer handlers receive, and to ClockCanvasDrawLambda, which paints the face.
 * drawClockText renders one label, with its colour and alpha set by whether it is selected and
 * whether it is accepted.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import com.pelrafen.an4.utils.pickers.time.TimePickerColors
import com.pelrafen.an4.utils.pickers.time.drawText
import com.vanpra.composematerialdialogs.datetime.util.getOffset
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
internal fun BoxWithConstraintsScope.ClockFaceContent2(
    labelFormatter: (Int) -> String,
    outerCount: Int,
    innerCount: Int,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    onFinish: () -> Unit,
    colors: TimePickerColors,
    onTimeChange: (Int) -> Unit,
    onItemClick: (Int) -> Boolean,
) {
    val density = LocalDensity.current
    // The smaller side is used, capped at 256.dp. For example, 300×400 dp gives 256.dp and 200×400
    // dp gives 200.dp.
    val clockSize = min(maxHeight, maxWidth).coerceAtMost(256.dp)
    // This is half the clock size in pixels, so it is the distance from the canvas edge to its
    // centre. For example, 256.dp at density 2 gives 512px, so this is 256px.
    val clockCircumference = with(density) { clockSize.toPx() / 2f }

    // With 256px above, radius is 204.8px and innerRadius is 0.6 of that, 122.88px.
    val radius = clockCircumference * 0.8f
    val innerRadius = remember(radius) { radius * 0.6f }

    val textSize = with(density) { 18.sp.toPx() }
    val selectedTextSize = remember(textSize) { textSize * 0.8f }
    val labelWidth = remember(radius) { radius * 0.2f }
    val labelInnerHeight = remember(labelWidth) { labelWidth * 0.2f }
    val labelInnerWidth = remember(innerRadius) { innerRadius * 0.3f }
    val labelCircumference = remember(labelWidth) { labelWidth * 0.4f }
    val pivotCircumference = remember(labelCircumference) { labelCircumference * 0.5f }
    val center = remember(clockCircumference) { Offset(clockCircumference, clockCircumference) }

    // Keyed only on labelFormatter, so a change of selectedIndex alone does not recompute this
    // text.
    val labelFormat = remember(labelFormatter) { mutableStateOf(labelFormatter(selectedIndex)) }
    // Remembered without keys, so it keeps the first selectedIndex across recompositions.
    val selectedDisplay = remember { mutableStateOf(selectedIndex) }

    // Handles of the outer ring first, then of the inner ring
    val list = remember(outerCount, innerCount, radius, innerRadius, labelWidth, labelInnerWidth) {
        buildList {
            for (index in 0 until outerCount) {
                // For outerCount 60, index 0 gives -15 × 6° = -90°. For 12, it gives -450°, the
                // same direction modulo 360°.
                val angle = (index - 15) * (2 * PI / outerCount)
                add(
                    HandleLayoutInfo(
                        getOffset(radius - labelWidth, angle),
                        getOffset(radius, angle),
                        labelWidth,
                    )
                )
            }

            for (index in 0 until innerCount) {
                val angle = (index - 15) * (2 * PI / innerCount)
                add(
                    HandleLayoutInfo(
                        getOffset(innerRadius - labelInnerWidth, angle),
                        getOffset(innerRadius, angle),
                        labelInnerWidth,
                    )
                )
            }
        }
    }

    // selectedIndex must lie in 0 until outerCount + innerCount, or the lookup throws. Indices
    // from outerCount upward address the inner ring.
    val currentLayout = remember(list, selectedIndex) { mutableStateOf(list[selectedIndex]) }
    // Only list and onSelected are keys, so onItemClick, labelFormatter and center are those
    // captured when the lambda was created.
    val onSelectionLambda = remember(list, onSelected) {
        ClockSelectionLambda(
            circlePoints = list,
            onSelected = onSelected,
            xy = currentLayout,
            onItemClick = onItemClick,
            labelFormat = labelFormat,
            labelFormatter = labelFormatter,
            selectedDisplay = selectedDisplay,
            center = center,
        )
    }
    // This selected flag is shared by the drag and drag-end handlers below, which get the same
    // null, onFinish and selection lambda.
    val selected = remember { mutableStateOf(false) }
    val dragEffect = remember(onFinish, onSelectionLambda) {
        ClockDragEffect(
            selected,
            null,
            onFinish,
            onSelectionLambda
        )
    }
    val dragEndEffect =
        remember(onSelectionLambda, onFinish) {
            ClockDragEndEffect(
                selected,
                null,
                onFinish,
                onSelectionLambda
            )
        }

    // Text and background colours are read on every composition. The two remembered colours below
    // have no keys, so they keep their first values.
    val textColor = colors.textColor(false).value.toArgb()
    val backgroundColor = colors.backgroundColor(enabled = false).value
    val selectionColor = remember { colors.selectorColor() }
    val textColorSelected = remember { colors.selectorTextColor().toArgb() }

    // Each pointerInput uses key null, so its handler stays for the composable's lifetime. The
    // draw lambda is rebuilt only when one of the listed values changes.
    Canvas(
        modifier = Modifier
            .size(clockSize)
            .pointerInput(null, dragEffect)
            .pointerInput(null, dragEndEffect),
        onDraw = remember(
            backgroundColor,
            clockCircumference,
            labelCircumference,
            currentLayout,
            pivotCircumference,
            labelFormat,
            labelInnerHeight,
            onTimeChange,
            textColor,
            onSelected,
            outerCount,
            textSize,
            radius,
            innerCount,
            selectedTextSize,
            innerRadius
        ) {
            ClockCanvasDrawLambda(
                backgroundColor = backgroundColor,
                clockCircumference = clockCircumference,
                center = center,
                selectionColor = selectionColor,
                labelCircumference = labelCircumference,
                currentLayout = currentLayout,
                pivotCircumference = pivotCircumference,
                labelFormat = labelFormat,
                labelInnerHeight = labelInnerHeight,
                outerCount = outerCount,
                textSize = textSize,
                radius = radius,
                innerCount = innerCount,
                selectedTextSize = selectedTextSize,
                innerRadius = innerRadius,
                onTimeChange = onTimeChange,
                selectedDisplay = selectedDisplay,
                textColorSelected = textColorSelected,
                textColor = textColor,
                onSelected = onSelected
            )
        }
    )
}

/**
 * The text comes from labelFormatter(index). textColorSelected is used only when selectedDisplay
 * currently holds index.
 */
fun drawClockText(
    labelFormatter: (Int) -> String,
    selectedDisplay: MutableState<Int>,
    textColorSelected: Int,
    textColor: Int,
    onTimeChange: (Int) -> Boolean,
    center: Offset,
    nativeCanvas: Canvas,
    index: Int,
    x: Float,
    y: Float,
    angle: Double,
    selectedAlpha: Int
) {
    val text = labelFormatter(index)
    val textSelected = selectedDisplay.value == index
    // An accepted index gives 255. A rejected one gives 0.3 × 255 = 76.5, which rounds to 77.
    val textAlpha = ((if (onTimeChange(index)) 1f else 0.3f) * 255f).roundToInt()
    // The smaller alpha wins. For example, selectedAlpha 128 on an accepted index draws at 128,
    // and on a rejected one at 77.
    drawText(
        x,
        text,
        center,
        angle.toFloat(),
        nativeCanvas,
        y,
        min(textAlpha, selectedAlpha),
        if (textSelected) textColorSelected else textColor
    )
}
