/*
 * Draws surface content in one of two styles chosen by variant. Variant 0 uses the material3
 * elevation color and converts shadow elevation to pixels. Any other value uses the material
 * elevation color with the current elevation overlay. Both wrap content in a Box with the surface
 * modifier, empty semantics and an empty pointer handler.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.surface
import androidx.compose.material.surfaceColorAtElevation
import androidx.compose.material3.surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

class SurfaceLambda2(
        private val modifier: androidx.compose.ui.Modifier,
        private val shape: Shape,
        private val containerColor: Color,
        private val tonalElevation: Dp,
        private val border: BorderStroke?,
        private val shadowElevation: Dp,
        private val content: @androidx.compose.runtime.Composable () -> Unit,
        private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 selects the material3 path, and every other value takes the else branch.
        when (variant) {
            // material3 surface content
            0 -> {
                // Tonal elevation adjusts the container color.
                val surfaceColor = surfaceColorAtElevation(
                    containerColor,
                    tonalElevation
                )

                // The current density converts shadow elevation from Dp to pixels for this path's
                // surface modifier.
                val shadowElevationDp = LocalDensity.current.run { shadowElevation.toPx() }
                // Content is aligned top-start, and passing true propagates the Box's minimum
                // constraints to the content.
                Box(
                    modifier
                        .surface(shape, surfaceColor, border, shadowElevationDp)
                        .semantics(false) {}
                        .pointerInput(Unit) {},
                    Alignment.TopStart,
                    true
                ) { content() }
            }

            // material surface content
            else -> {
                // Here the elevation overlay from the composition local feeds the color along with
                // tonal elevation.
                val surfaceColor = surfaceColorAtElevation(
                    containerColor,
                    LocalElevationOverlay.current,
                    tonalElevation
                )

                // Shadow elevation is passed as Dp here, unlike the pixel value in the first path.
                Box(
                    modifier
                        .surface(shape, surfaceColor, border, shadowElevation)
                        .semantics(false) {}
                        .pointerInput(Unit) {},
                    Alignment.TopStart,
                    true
                ) { content() }
            }
        }
    }
}
