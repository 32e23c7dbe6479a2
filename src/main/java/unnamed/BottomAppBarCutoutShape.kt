/*
 * Builds the outline of a bottom bar with a notch for a floating action button. createOutline
 * makes a rectangle covering the whole bar. It then makes a cradle path from the cutout shape's
 * own outline, sized to the FAB plus a margin on every side and centred vertically on the bar's
 * top edge. A circular cutout also gets a second contour that rounds the corners where the notch
 * meets the top edge. The cradle is subtracted from the rectangle and the rest is returned as a
 * generic outline.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FabPlacement
import androidx.compose.material.calculateRoundedEdgeIntercept
import androidx.compose.material.e
import androidx.compose.material.f
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

internal data class BottomAppBarCutoutShape(
    private val cutoutShape: Shape,
    private val fabPlacement: FabPlacement,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val bottomAppBarRect = Path().apply {
            addRect(Rect(0f, 0f, size.width, size.height))
        }

        val cradlePath = Path()
        with(density) {
            // Margin and corner radius are Dp values, converted to pixels for this density.
            val fabMargin = e.toPx()
            val roundedCornerRadius = f.toPx()

            val cutoutSize = Size(
                width = fabPlacement.width + (fabMargin * 2),
                height = fabPlacement.height + (fabMargin * 2),
            )
            // Example: a 56×56 FAB at left 100 with a 4 px margin gives a 64×64 cutout placed at
            // (96, −32), so half of it sits above the bar and cutoutEndX is 160.
            val cutoutOffset = Offset(
                x = fabPlacement.left - fabMargin,
                y = -(cutoutSize.height / 2f)
            )
            val cutoutEndX = cutoutOffset.x + cutoutSize.width

            val diameter = cutoutSize.height
            val radius = diameter / 2f

            cradlePath.addOutline(
                cutoutShape.createOutline(cutoutSize, layoutDirection, density)
            )
            cradlePath.translate(cutoutOffset)

            // Only a cutout equal to CircleShape gets rounded corners; any other shape leaves a
            // plain notch.
            if (cutoutShape == CircleShape) {
                // The circle crosses the top edge of the bar at this height
                val verticalOffset = 0f
                // With verticalOffset 0 this equals radius, so both edge adjustments below are
                // zero; a radius of 32 gives 32 − 32 = 0.
                val firstVerticalCutoutLineToUpperArc =
                    sqrt(radius * radius - verticalOffset * verticalOffset)
                val cutoutOffsetX = cutoutOffset.x + (radius - firstVerticalCutoutLineToUpperArc)
                val cutoutRightEdge = cutoutEndX - (radius - firstVerticalCutoutLineToUpperArc)

                val sweep = calculateRoundedEdgeIntercept(
                    -firstVerticalCutoutLineToUpperArc - 1f, verticalOffset, radius
                )
                val horizontalFabIntercept = sweep.first + radius
                val horizontalBottomAppBarIntercept = sweep.second - verticalOffset

                // This second contour starts roundedCornerRadius left of the notch on the top
                // edge, curves down to the circle, runs across, and curves back up to the same
                // distance right of it.
                cradlePath.moveTo(
                    cutoutOffsetX - roundedCornerRadius, 0f
                )
                cradlePath.quadraticBezierTo(
                    cutoutOffsetX - 1f, 0f,
                    cutoutOffset.x + horizontalFabIntercept, horizontalBottomAppBarIntercept
                )
                cradlePath.lineTo(
                    cutoutEndX - horizontalFabIntercept, horizontalBottomAppBarIntercept
                )
                cradlePath.quadraticBezierTo(
                    cutoutRightEdge + 1f, 0f,
                    cutoutRightEdge + roundedCornerRadius, 0f
                )
                cradlePath.close()
            }
        }

        val fabSpacerPath = cradlePath
        // Stores the bar rectangle minus both cradle contours back into the same path object.
        fabSpacerPath.op(bottomAppBarRect, fabSpacerPath, PathOperation.Difference)
        return Outline.Generic(fabSpacerPath)
    }
}
