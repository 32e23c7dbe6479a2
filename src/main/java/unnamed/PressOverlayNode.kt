/*
 * Draws a translucent black overlay over a node's content to show its interaction state. Once
 * attached, the node collects interactions from the source into three flags and requests a redraw
 * after each one. Draw then reads the flags, and pressed takes priority over focus or hover.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private class PressOverlayNode(
    private val interactionSource: InteractionSource,
) : Modifier.Node(),
        DrawModifierNode {
    /**
     * Set true on Press and cleared on both Release and Cancel, so a cancelled press does not
     * leave the overlay dark.
     */
    var pressed: Boolean = false
    var focused: Boolean = false
    var hovered: Boolean = false

    override fun ContentDrawScope.draw() {
        // Content is drawn first so the overlay sits on top of it.
        drawContent()

        // Pressed wins, so a focused node that is pressed gets only the 0.3 alpha overlay, not two
        // layers.
        if (pressed) {
            CanvasDrawHelper.drawRect(canvasDrawScope = this, color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (focused || hovered) {
            CanvasDrawHelper.drawRect(canvasDrawScope = this, color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }

    override fun onAttach() {
        // Runs in the node's coroutine scope, which is cancelled when the node detaches, and that
        // ends the collection.
        coroutineScope.launch {
            interactionSource.interactions.collectLatest {
                // Other interaction types change no flag but still reach the invalidation below.
                when (it) {
                    is PressInteraction.Press -> pressed = true

                    is PressInteraction.Release -> pressed = false

                    is PressInteraction.Cancel -> pressed = false

                    is FocusInteraction.Focus -> focused = true

                    is FocusInteraction.Unfocus -> focused = false

                    is HoverInteraction.Enter -> hovered = true

                    is HoverInteraction.Exit -> hovered = false
                }

                // The flags are plain fields that draw reads without observing them, so without
                // this call the overlay would not change until something else caused a redraw.
                DrawInvalidator.invalidate(this@PressOverlayNode)
            }
        }
    }

    override fun onMeasureResultChanged() {
        // Redraws when measurement changes, so the overlay rectangle follows the new size.
        DrawInvalidator.invalidate(this)
    }
}
