/*
 * Draws the graphics layers of a lazy layout's disappearing items beneath the node's own content,
 * each shifted to that item's final offset. On attach the node links itself to its animator, and
 * on detach it resets that animator. Equality and hash code depend on the animator alone.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode

class DisappearingItemsDrawNode : Modifier.Node(),
    DrawModifierNode {
    /**
     * This must be assigned before the node is attached, drawn, compared or hashed, because
     * reading it earlier throws.
     */
    lateinit var animator: LazyLayoutItemAnimator<*>

    override fun ContentDrawScope.draw() {
        val disappearingItems = animator.disappearingItems
        val size = disappearingItems.size
        for (i in 0..<size) {
            val item = disappearingItems.get(i)
            val layer = item.layer
            if (layer != null) {
                val left: Float = item.finalOffset.x.toFloat()
                val top: Float = item.finalOffset.y.toFloat()
                // Shifts from the layer's recorded top-left to the item's final offset. For
                // example, a final offset of (100, 50) and a top-left of (90, 40) give a
                // translation of (10, 10).
                val paddingLeft = left - layer.topLeft.x.toFloat()
                val paddingTop = top - layer.topLeft.y.toFloat()
                drawContext.transform.translate(paddingLeft, paddingTop)
                try {
                    this.drawLayer(layer)
                } finally {
                    // Undoes the shift even if drawing throws, so later items and the content draw
                    // in unshifted coordinates.
                    drawContext.transform.translate(-paddingLeft, -paddingTop)
                }
            }
        }
        // Content is drawn last, so it paints over the disappearing items.
        this.drawContent()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is DisappearingItemsDrawNode) {
            return false
        } else if (this.animator != other.animator) {
            return false
        } else {

            return true
        }
    }

    override fun hashCode(): Int {
        return this.animator.hashCode()
    }

    override fun onAttach() {
        this.animator.j = this
    }

    override fun onDetach() {
        this.animator.reset()
    }

    override fun onMeasureResultChanged() {
        ModifierNodeInvalidator.invalidate(this)
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ')'
    }
}
