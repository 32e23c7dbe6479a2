/*
 * Runs as a coroutine body and works entirely through the shared mutable states. It reads the two
 * endpoints in pixels, writes the angle, the midpoint and two handle points, and then passes
 * onLine the endpoints as fractions of the box size. The order of steps matters: the angle must be
 * stored before the perpendicular directions are taken from it, and the center must be stored
 * before either handle is placed relative to it.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.draggables.angle
import com.pelrafen.an4.ui.utils.draggables.toPx
import com.pelrafen.an4.ui.utils.draggables.toRadians
import kotlinx.coroutines.CoroutineScope
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// Recomputes the line's angle, center and perpendicular handle positions from its endpoints,
// then reports both endpoints normalized to the box size.
class DraggableLinePositionLambda(val lengthDp: Float, val onLine: (Offset, Offset) -> Unit, val boxScope: BoxWithConstraintsScope, val startState: MutableState<Offset>, val endState: MutableState<Offset>, val angleState: MutableState<Float>, val centerState: MutableState<Offset>, val density: Float, val leftEndState: MutableState<Offset>, val rightEndState: MutableState<Offset>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startOffset = startState.value
        val endOffset = endState.value
        angleState.value = angle(startOffset, endOffset)
        // Both values go through toRadians below, so they are treated as degrees. The handles
        // therefore sit 90 degrees either side of the line direction.
        val left = angleState.value - 90f
        val right = angleState.value + 90f

        // Per axis this is min plus half the span, which equals the average. For x values 100 and
        // 300 it gives 100 + 100 = 200.
        centerState.value = Offset(
            (max(startState.value.x, endState.value.x) - min(startState.value.x, endState.value.x)) / 2 + min(startState.value.x, endState.value.x),
            (max(startState.value.y, endState.value.y) - min(startState.value.y, endState.value.y)) / 2 + min(startState.value.y, endState.value.y)
        )

        // The handle distance is lengthDp converted to pixels with density. With angle 0, left is
        // -90, which gives an offset of about (0, -length). Because Compose's y axis grows
        // downward, that puts the handle above the center.
        leftEndState.value = centerState.value + Offset(
            (lengthDp.dp.toPx(density) * cos(left.toRadians())),
            (lengthDp.dp.toPx(density) * sin(left.toRadians()))
        )

        rightEndState.value = centerState.value + Offset(
            (lengthDp.dp.toPx(density) * cos(right.toRadians())),
            (lengthDp.dp.toPx(density) * sin(right.toRadians()))
        )

        // Each endpoint is divided by the box's max size in pixels. For example, x = 540 in a box
        // 1080 px wide becomes 0.5.
        onLine(
            Offset(
                startState.value.x / boxScope.maxWidth.toPx(density),
                startState.value.y / boxScope.maxHeight.toPx(density),
            ),
            Offset(
                endState.value.x / boxScope.maxWidth.toPx(density),
                endState.value.y / boxScope.maxHeight.toPx(density),
            )
        )
    }
}
