/*
 * Draws one frame of an indeterminate circular progress indicator, reading the animated rotation,
 * head, tail and offset values from State objects each time it is invoked as a DrawScope function.
 * A private mode number picks between the Material and Material 3 drawing helpers, and the two
 * public constructors differ only in parameter order, fixing mode to 0 or 1. Both branches draw
 * the track first so the arc paints over it, then compute the same start angle and sweep.
 */
package unnamed

import androidx.compose.material.drawCircularIndicatorBackground
import androidx.compose.material.drawIndeterminateCircularIndicator
import androidx.compose.material3.drawCircularIndicatorTrack
import androidx.compose.material3.drawIndeterminateCircularIndicator as drawIndeterminateCircularIndicator3
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs

/**
 * Both public constructors hold the State objects and not their values, so each draw sees the
 * latest animation frame.
 */
private class CircularProgressDrawer2 private constructor(
    private val mode: Int,
    private val color: Color,
    private val stroke: Stroke,
    private val strokeWidth: Float,
    private val trackColor: Color,
    private val rotation: State<Float>,
    private val headValue: State<Float>,
    private val tailValue: State<Float>,
    private val baseOffset: State<Float>,
): (DrawScope) -> Unit{

    // Draws with the Material progress indicator helpers
    constructor(
        color: Color,
        stroke: Stroke,
        strokeWidth: Float,
        trackColor: Color,
        rotation: State<Float>,
        headValue: State<Float>,
        tailValue: State<Float>,
        baseOffset: State<Float>,
    ) : this(0, color, stroke, strokeWidth, trackColor, rotation, headValue, tailValue, baseOffset)

    // Draws with the Material 3 progress indicator helpers
    constructor(
        color: Color,
        stroke: Stroke,
        rotation: State<Float>,
        headValue: State<Float>,
        tailValue: State<Float>,
        baseOffset: State<Float>,
        strokeWidth: Float,
        trackColor: Color,
    ) : this(1, color, stroke, strokeWidth, trackColor, rotation, headValue, tailValue, baseOffset)

    override fun invoke(scope: DrawScope) {
        when (mode) {
            0 -> {
                drawCircularIndicatorBackground(scope, color, stroke)
                // Multiplication binds before the remainder, so rotation 1 gives 216 and rotation
                // 2 gives 432 % 360 = 72.
                val currentRotation = 216f * rotation.value % 360f
                // abs keeps the sweep non-negative whichever of head or tail is ahead, e.g. head
                // 10 and tail 250 give 240.
                val sweep = abs(headValue.value - tailValue.value)
                // Offset 0, rotation 1 and tail 30 give 0 + (216 - 90) + 30 = 156; the minus 90
                // turns the start back by a quarter turn.
                val arcStart = baseOffset.value + (currentRotation - 90f) + tailValue.value
                drawIndeterminateCircularIndicator(scope, arcStart, strokeWidth, sweep, trackColor, stroke)
            }
            else -> {
                // Reached for mode 1, which only the second constructor sets.
                drawCircularIndicatorTrack(scope, color, stroke)
                val currentRotation = 216f * rotation.value % 360f
                val sweep = abs(headValue.value - tailValue.value)
                val arcStart = baseOffset.value + (currentRotation - 90f) + tailValue.value
                drawIndeterminateCircularIndicator3(scope, arcStart, strokeWidth, sweep, trackColor, stroke)
            }
        }
    }
}
