/*
 * Composable content that draws a coloured circle centred on a gesture point held in state. The
 * point is stored in pixels and converted to dp using the given density.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.utils.draggables.toDp

// Draws a circle centred on the gesture point; it has zero size while hidden.
class PtzGesturesBackgroundContent(private val size: Dp, private val offsetState: MutableState<Offset>, private val density: Float, private val colorState: State<Color>, private val visibleState: MutableState<Boolean>, private val sizeState: State<Dp>) {

@Composable
operator fun BoxWithConstraintsScope.invoke() {
    // Subtracting half the fixed box size centres the box on the point; for example, size 40.dp at
    // a point of 100 dp puts its corner at 80 dp.
    val boxOffset = (offsetState.value.x.toDp(density) - size / 2) to (offsetState.value.y.toDp(density) - size / 2)
    // While hidden, the circle collapses to zero size, so the outer box keeps its place but
    // nothing visible is drawn.
    val diameter = if (visibleState.value) sizeState.value else 0.dp
    Box(modifier = Modifier.offset(boxOffset.first, boxOffset.second).size(size),contentAlignment = Alignment.TopStart,) {
        Box(modifier = Modifier.align(Alignment.Center).background(colorState.value, CircleShape).height(diameter).width(diameter),)
    }
}
}
