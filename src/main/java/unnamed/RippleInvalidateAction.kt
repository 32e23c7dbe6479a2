/*
 * Callback that asks the given ripple node to redraw by invalidating its draw phase.
 */
package unnamed

import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.ui.node.invalidateDraw

class RippleInvalidateAction(private val rippleNode: AndroidRippleNode) : () -> Unit {

    override fun invoke() {
        rippleNode.invalidateDraw()
    }
}
