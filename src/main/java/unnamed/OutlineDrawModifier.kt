package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

public class OutlineDrawModifier : DrawModifierNode, Modifier.Node(), ObserverModifierNode {
    /**
     * The [Shape] instance used to calculate the outline.
     */
    var shape: Shape? = null

    /**
     * Color to be used to fill the provided shape.
     * When set to [Color.Unspecified] will be ignored
     */
    var color: Color = Color.Transparent

    /**
     * [Brush] to be set up with the shape's drawing.
     * When set to `null` this will be ignored
     */
    var brush: Brush? = null

    /**
     * Alpha value representing the transparency of the attached brush.
     */
    var alpha: Float = 0f

    /**
     * Latest cached outline value that was generated.
     */
    var outline: Outline? = null

    /**
     * Latest [Shape] value used when calculating the outline.
     */
    var lastShape: Shape? = null

    /**
     * Latest [Size] cached to generate a relevant [Outline]
     */
    var size: Size = Size.Zero

    /**
     * Last [LayoutDirection] used to calculate the cached [outline]
     */
    var layoutDirection: LayoutDirection? = null

    override fun ContentDrawScope.draw() {
        // Rectangles fill the whole draw area directly, so no outline is built or cached on this
        // path.
        if (shape == RectangleShape) {
            // Color and brush are independent: either, both or neither may paint.
            if (color != Color.Unspecified) {
                drawRect(color = color)
            }
            brush?.let { attachedBrush ->
                drawRect(brush = attachedBrush, alpha = alpha)
            }
        } else {
            val ref = Ref.ObjectRef<Outline>()
            // The unqualified size and layoutDirection come from the draw scope; the qualified
            // ones are the cached values.
            if (
                size == this@OutlineDrawModifier.size &&
                layoutDirection == this@OutlineDrawModifier.layoutDirection &&
                lastShape == shape
            ) {
                // Use cached outline if size , layoutDirection and shape are the same
                ref.element = outline!!
            } else {
                // Reads made inside createOutline are observed, so a state change in the shape
                // calls onObservedReadsChanged and drops the cache.
                this@OutlineDrawModifier.observeReads {
                    // shape must be set here; null throws.
                    ref.element = shape!!.createOutline(size, layoutDirection, this)
                }
            }
            // The cache is rewritten on every draw, so the next frame compares against these
            // values.
            outline = ref.element
            this@OutlineDrawModifier.size = size
            this@OutlineDrawModifier.layoutDirection = layoutDirection
            lastShape = shape
            ref.element!!.let { localOutline ->
                if (color != Color.Unspecified) {
                    drawOutline(localOutline, color = color)
                }
                brush?.let { attachedBrush ->
                    drawOutline(localOutline, brush = attachedBrush, alpha = alpha)
                }
            }
        }
        // Content is drawn after the background, so it appears on top.
        drawContent()
    }

    override fun onMeasureResultChanged(): Unit = super<DrawModifierNode>.onMeasureResultChanged()

    override fun onObservedReadsChanged() {
        // Size.Unspecified differs from any real draw size, so the next draw always rebuilds the
        // outline.
        size = Size.Unspecified
        layoutDirection = null
        outline = null
        lastShape = null
        invalidateDraw()
    }

}
