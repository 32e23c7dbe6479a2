/*
 * Turns pinch gestures into a grid column count for content laid out inside BoxWithConstraints. A
 * remembered scale starts from initialScale, is divided by each zoom factor and is clamped to
 * minSize..maxSize. The count is maxWidth divided by the scale in dp, rounded and never below one.
 * Each new scale is reported through onScaleChanged, and the count is handed to content.
 */
package unnamed

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

class ScalableItemsBoxContent(
    val minSize: Float,
    val maxSize: Float,
    val itemCount: Int,
    val spacing: Int,
    val onScaleChanged: (Float) -> Unit,
    val initialScale: () -> Float,
    val content: @Composable BoxScope.(Int) -> Unit,
) : @Composable (BoxWithConstraintsScope.() -> Unit) {

    @Composable
    override fun BoxWithConstraintsScope.invoke() {
        val scale = remember { mutableFloatStateOf(initialScale()) }

        // Number of grid cells that fit into the available width, never less than one.
        val gridSize = remember { mutableIntStateOf(
            (maxWidth / scale.floatValue.dp).roundToInt().coerceAtLeast(1)) }
        // Because the scale is divided by the zoom, spreading the fingers (zoom 1.5) shrinks a
        // scale of 120 to 80, so with a maxWidth of 360dp the count rises from 3 to 5, since 4.5
        // rounds up.
        val gestureState =
            rememberTransformableState(onTransformation = { zoom, _, _ ->
                scale.floatValue = (scale.floatValue / zoom).coerceAtLeast(minSize)
                                                .coerceAtMost(maxSize)
                gridSize.intValue = (maxWidth / scale.floatValue.dp).roundToInt().coerceAtLeast(1)
                onScaleChanged(scale.floatValue)
            })
        // Recomputes the count when the available width changes, because the remembered initial
        // value is never refreshed on its own.
        LaunchedEffect(maxWidth) {
            gridSize.intValue = (maxWidth / scale.floatValue.dp).roundToInt().coerceAtLeast(1)
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .transformable(gestureState)
        ) {
            content(gridSize.intValue)
        }

    }
}
