/*
 * Places every measured child on a circle around centerX, centerY, spacing them evenly by angle.
 * Each child's center sits half an item size inside the radius, and its top-left corner is found
 * by subtracting that half size again.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

internal class CirclePlacement(
    private val placeables: List<Placeable>,
    private val radius: Int,
    private val itemSize: Int,
    private val centerX: Int,
    private val centerY: Int,
) {

    operator fun invoke(scope: Placeable.PlacementScope) {
        // Each step is one slice short of a full turn, so four items get 270° steps (0, 270, 540,
        // 810), which land on all four quarter turns.
        val angleStep = 360f - 360f / placeables.size

        for (i in placeables.indices) {
            val angle = i * angleStep
            val angleInRadians = Math.toRadians(angle.toDouble())
            val distance = (radius - itemSize / 2).toDouble()
            // Sine drives x and cosine drives y, so angle 0 sits straight below the center because
            // layout y grows downward.
            val xOffset = sin(angleInRadians) * distance
            val yOffset = cos(angleInRadians) * distance
            with(scope) {
                placeables[i].place(
                    xOffset.roundToInt() + centerX - itemSize / 2,
                    yOffset.roundToInt() + centerY - itemSize / 2
                )
            }
        }
    }
}
