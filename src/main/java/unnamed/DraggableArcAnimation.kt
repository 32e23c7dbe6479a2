/*
 * Converts fractional source and target rectangles into pixel rectangles inside the enclosing
 * BoxWithConstraints. From those it derives both centers, the angle between them and two handle
 * points around the target, and writes each into the caller's state holders. An exception anywhere
 * in that math is logged, and the states not yet written keep their old values. onResult is called
 * in every case with the unscaled rectangles.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import com.pelrafen.an4.ui.utils.draggables.angle
import com.pelrafen.an4.ui.utils.draggables.toRadians
import com.pelrafen.an4.ui.utils.theme.Margin
import timber.log.Timber
import kotlin.math.cos
import kotlin.math.sin

/**
 * Multiplies the Dp value by the factor; callers pass scale here, so 100.dp with scale 2 gives
 * 200.
 */
private fun toPx(dp: Dp, density: Float): Float = dp.value * density

fun BoxWithConstraintsScope.DraggableArcAnimation(
    onResult: (Rect, Rect) -> Unit,
    sourceRect: State<Rect>,
    scale: Float,
    scaledSourceRect: MutableState<Rect>,
    targetRect: State<Rect>,
    scaledTargetRect: MutableState<Rect>,
    sourceCenter: MutableState<Offset>,
    targetCenter: MutableState<Offset>,
    angle: MutableState<Float>,
    sourceHandle: MutableState<Offset>,
    targetHandle: MutableState<Offset>
) {
    try {
        // Edges are fractions of the box size: left 0.25 with maxWidth 400.dp and scale 2 gives
        // 0.25 * 800 = 200.
        scaledSourceRect.value = Rect(
            left = sourceRect.value.left * toPx(maxWidth, scale),
            top = sourceRect.value.top * toPx(maxHeight, scale),
            right = sourceRect.value.right * toPx(maxWidth, scale),
            bottom = sourceRect.value.bottom * toPx(maxHeight, scale)
        )
        scaledTargetRect.value = Rect(
            left = targetRect.value.left * toPx(maxWidth, scale),
            top = targetRect.value.top * toPx(maxHeight, scale),
            right = targetRect.value.right * toPx(maxWidth, scale),
            bottom = targetRect.value.bottom * toPx(maxHeight, scale)
        )

        sourceCenter.value = scaledSourceRect.value.center
        targetCenter.value = scaledTargetRect.value.center

        // The result is treated as degrees, since it is passed through toRadians below.
        angle.value = angle(sourceCenter.value, targetCenter.value)

        val delta = 150f
        // Handles sit 150 degrees to either side of the center-to-center angle. Kotlin's % keeps
        // the sign, so an angle of 100 gives -50 here, which cos and sin accept.
        val sourceHandleAngle = (angle.value - delta) % 360
        val targetHandleAngle = (angle.value + delta) % 360
        // Both handles lie on a circle around the target center with a radius of Margin.l times
        // scale.
        sourceHandle.value = targetCenter.value + Offset(
            cos(sourceHandleAngle.toRadians()).toFloat() * toPx(Margin.l, scale),
            sin(sourceHandleAngle.toRadians()).toFloat() * toPx(Margin.l, scale)
        )
        targetHandle.value = targetCenter.value + Offset(
            cos(targetHandleAngle.toRadians()).toFloat() * toPx(Margin.l, scale),
            sin(targetHandleAngle.toRadians()).toFloat() * toPx(Margin.l, scale)
        )

    } catch (ex: Exception) {
        Timber.e(ex)
    }

    // Runs after a logged failure too, and always receives the original fractional rectangles.
    onResult(sourceRect.value, targetRect.value)

}
